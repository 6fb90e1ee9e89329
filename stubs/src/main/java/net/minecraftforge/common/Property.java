// Stand-in for Forge's configuration property, written from the project's calls.
package net.minecraftforge.common;

public class Property
{
	public String value;

	public Property(String value)
	{
		this.value = value;
	}
}
