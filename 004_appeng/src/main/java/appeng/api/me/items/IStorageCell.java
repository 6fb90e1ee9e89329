/*
 * Storage cell items answer two int queries: their byte total and the bytes counted per stored
 * type.
 */
package appeng.api.me.items;

public interface IStorageCell
{
	int getBytes();

	int BytePerType();
}
