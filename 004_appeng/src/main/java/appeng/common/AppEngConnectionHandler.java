package appeng.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.qx;

/**
 * Tells a joining player when the version checker has found a version other than the running one.
 */
public class AppEngConnectionHandler implements IConnectionHandler
{
	@Override
	public void playerLoggedIn(Player p)
	{
		String running = AppEng.class.getAnnotation( Mod.class ).version();
		String current = AppEng.myInstance.getCurrentVersion();

		if ( current != null && !current.equals( running ) )
			((qx) p).a( "Version " + current + " is available, this server runs " + running + "." );
	}
}
