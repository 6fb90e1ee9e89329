/*
 * Defines the ME preformatter block. It creates a TilePreformatter and textures side 0 with 0,
 * side 1 with 22 and the rest with 5. On activation it opens GUI id 8 whenever an object is
 * present and ah() is false.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TilePreformatter;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockPreformatter extends AppEngSubBlock
{
	
	public BlockPreformatter(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Preformatter";
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TilePreformatter();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		if (side == 0) return 0;
		if (side == 1) return 22;
		return 5;
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		// There is no platform check, so openGui runs on both client and server.
		if (placedTile != null && !entityplayer.ah())
		{
			entityplayer.openGui(AppEng.myInstance, 8, world, i, j, k);
			return true;
		}
		else
		{
			return false;
		}
	}

}
