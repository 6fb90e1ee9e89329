/*
 * Answers the IProxyBC calls by handing each one to BuildCraft's wrench, power-framework or pipe
 * types. The constructor throws ClassNotFoundException when BuildCraft's core class cannot be
 * loaded, so no instance exists without BuildCraft.
 */
package appeng.proxy;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.PowerFramework;
import buildcraft.api.tools.IToolWrench;
import buildcraft.api.transport.IPipeEntry;

import net.minecraftforge.common.ForgeDirection;

import unnamed.any;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;

/**
 * BuildCraft integration: wrenches, power and pipes.
 */
public class ProxyBC implements IProxyBC
{

	public ProxyBC() throws ClassNotFoundException
	{
		// the class postInit looks for; it is there only when BuildCraft is
		Class.forName( "buildcraft.BuildCraftCore" );
	}

	@Override
	public boolean isWrench(up item)
	{
		return item instanceof IToolWrench;
	}

	@Override
	public boolean canWrench(up item, qx player, int x, int y, int z)
	{
		// Expects an item for which isWrench returned true, since the item is cast to IToolWrench
		// without a check.
		return ((IToolWrench) item).canWrench( player, x, y, z );
	}

	@Override
	public void wrenchUsed(up item, qx player, int x, int y, int z)
	{
		((IToolWrench) item).wrenchUsed( player, x, y, z );
	}

	@Override
	public IPowerProvider createPowerProvider()
	{
		// Each call asks BuildCraft's current framework for a new provider, so every caller gets
		// its own.
		return PowerFramework.currentFramework.createPowerProvider();
	}

	@Override
	public PowerFramework getPowerFramework()
	{
		return PowerFramework.currentFramework;
	}

	@Override
	public boolean addItemsToPipe(any te, ur stack, ForgeDirection dir)
	{
		// A tile that is not a pipe entry, or one that refuses items, gives false and is never
		// handed the stack.
		if ( te instanceof IPipeEntry && ((IPipeEntry) te).acceptItems() )
		{
			((IPipeEntry) te).entityEntering( stack, dir );
			return true;
		}
		return false;
	}
}
