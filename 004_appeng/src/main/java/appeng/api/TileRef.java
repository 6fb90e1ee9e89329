package appeng.api;

import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;

import unnamed.any;
import unnamed.yc;

/**
 * Remembers where a grid tile stands, and finds it there again.
 */
public class TileRef
{
	private yc w;
	private int x, y, z;
	private Class kind;

	public TileRef(IGridTileEntity gte)
	{
		any te = (any) gte;
		w = te.k;
		x = te.l;
		y = te.m;
		z = te.n;
		kind = te.getClass();
	}

	/**
	 * Throws when the spot no longer holds a tile of the same kind.
	 */
	public any getTile() throws AppEngTileMissingException
	{
		any te = w == null ? null : w.q( x, y, z );
		if ( te != null && te.getClass() == kind )
			return te;
		throw new AppEngTileMissingException( x, y, z );
	}
}
