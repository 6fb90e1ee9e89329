/*
 * Empty handle for a crafting request, returned by the grid's crafting, waiting and push calls.
 */
package appeng.api.me.util;

public interface ICraftRequest
{
}
