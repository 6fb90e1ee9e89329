/*
 * Defines the dark ME cable, a fixed-color counterpart of the cable block. It creates a
 * TileDarkCable, always shows cableColorTexturesDark[0], reports color 0 and ignores setColor.
 * Like the colored cable, it passes neighbor changes to the superclass and then calls world.i at
 * its position.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileDarkCable;

import unnamed.any;
import unnamed.yc;

public class BlockDarkCable extends AppEngSubBlock implements IColoredMETile
{
	
	public BlockDarkCable(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Dark Cable";
	}
	
	@Override
	public void onNeighborBlockChange(yc world, int i, int j, int k, int blockId)
	{
		super.onNeighborBlockChange(world, i, j, k, blockId);
		world.i(i, j, k);
	}
	
	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileDarkCable();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return IColoredMETile.cableColorTexturesDark[0];
	}

	/**
	 * Has no effect, so getColor stays 0 whatever offset is passed.
	 */
	@Override
	public void setColor(int offset)
	{
	}

	@Override
	public int getColor()
	{
		return 0;
	}

}
