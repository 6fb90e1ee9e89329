// Stand-in for Forge's sided inventory, written from the project's calls: which slots a side reaches.
package net.minecraftforge.common;

public interface ISidedInventory
{
	int getStartInventorySide(ForgeDirection side);

	int getSizeInventorySide(ForgeDirection side);
}
