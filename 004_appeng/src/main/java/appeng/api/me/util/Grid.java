package appeng.api.me.util;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEng;

import unnamed.any;
import unnamed.yc;

public class Grid
{
	/**
	 * The grid tile at the spot, or null.
	 */
	public static IGridTileEntity getGridEntity(yc w, int x, int y, int z)
	{
		any te = w.q( x, y, z );
		if ( te instanceof IGridTileEntity )
			return (IGridTileEntity) te;
		return null;
	}

	/**
	 * Rebuilds the grid through the spot on the next server tick.
	 */
	public static void TriggerGridUpdate(yc w, int x, int y, int z)
	{
		AppEng.updateGridAt( w, x, y, z );
	}
}
