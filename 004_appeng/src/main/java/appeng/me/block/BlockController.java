/*
 * Defines the ME controller block. It creates a TileController, uses texture 0 on side 0, texture
 * 6 on side 1 and texture 5 elsewhere, and opens GUI id 4 on activation. Unlike the chest and
 * drive blocks, it calls openGui without any client or server check.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileController;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockController extends AppEngSubBlock
{

	public BlockController(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Controller";
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileController();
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
		if (side == 1) return 6;
		return 5;
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);

		// A null result from world.q or a true ah() leaves the click unhandled.
		if (placedTile != null && !entityplayer.ah())
		{
			entityplayer.openGui(AppEng.myInstance, 4, world, i, j, k);
			return true;
		}
		else
		{
			return false;
		}
	}

}
