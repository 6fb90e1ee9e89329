// Stand-in for BuildCraft's pipe entry API, written from the project's calls.
package buildcraft.api.transport;

import net.minecraftforge.common.ForgeDirection;

import unnamed.ur;

public interface IPipeEntry
{
	boolean acceptItems();

	void entityEntering(ur stack, ForgeDirection from);
}
