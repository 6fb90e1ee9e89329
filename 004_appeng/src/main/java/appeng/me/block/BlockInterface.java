/*
 * Defines the ME interface block, which creates a TileInterface and uses texture 14 on every side.
 * On activation it opens GUI id 6 when an object exists at the position and ah() is false, with no
 * client or server check.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileInterface;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockInterface extends AppEngSubBlock
{

	public BlockInterface(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Interface";
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		if (placedTile != null && !entityplayer.ah())
		{
			entityplayer.openGui(AppEng.myInstance, 6, world, i, j, k);
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileInterface();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 14;
	}


}
