// Stand-in for BuildCraft's special inventory API, written from the project's calls.
package buildcraft.api.inventory;

import net.minecraftforge.common.ForgeDirection;

import unnamed.ur;

public interface ISpecialInventory
{
	//how many of the stack were (or would be) taken
	int addItem(ur stack, boolean doAdd, ForgeDirection from);

	ur[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount);
}
