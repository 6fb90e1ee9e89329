package appeng.proxy;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.PowerFramework;

import net.minecraftforge.common.ForgeDirection;

import unnamed.any;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;

public interface IProxyBC
{
	boolean isWrench(up item);

	boolean canWrench(up item, qx player, int x, int y, int z);

	void wrenchUsed(up item, qx player, int x, int y, int z);

	IPowerProvider createPowerProvider();

	PowerFramework getPowerFramework();

	/**
	 * Puts the whole stack into the pipe te, going in direction dir; false if te takes none of it.
	 */
	boolean addItemsToPipe(any te, ur stack, ForgeDirection dir);
}
