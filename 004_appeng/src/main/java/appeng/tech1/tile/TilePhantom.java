package appeng.tech1.tile;

import appeng.common.AppEngTile;

/**
 * The phantom block's tile. It only keeps what every AppEngTile keeps.
 */
public class TilePhantom extends AppEngTile
{

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 10;
	}
}
