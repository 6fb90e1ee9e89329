/*
 * Empty marker interface with no methods; the unencoded assembler pattern sub-item implements it.
 */
package appeng.api.me.items;

public interface IAssemblerPatternItem
{
}
