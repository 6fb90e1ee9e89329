/*
 * Pattern items report whether they are encoded and a type name; the unencoded assembler pattern
 * answers false and its own name.
 */
package appeng.api.me.items;

public interface IMEPatternItem
{
	boolean isEncoded();

	String Type();
}
