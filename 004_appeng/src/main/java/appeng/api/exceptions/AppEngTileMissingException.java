package appeng.api.exceptions;

import unnamed.yc;

public class AppEngTileMissingException extends AppEngException
{
	public yc world;
	public int x, y, z;

	public AppEngTileMissingException(yc _world, int _x, int _y, int _z)
	{
		super( "Missing Tile at " + _x + ", " + _y + ", " + _z );
		world = _world;
		x = _x;
		y = _y;
		z = _z;
	}
}
