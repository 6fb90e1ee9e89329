/*
 * Defines a colored ME cable block whose color index, cableOffset, sets its name, its texture and
 * the color passed to each new TileCable. Neighbor changes go to the superclass first, and then
 * world.i is called at the block's position.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileCable;

import unnamed.any;
import unnamed.yc;

public class BlockCable extends AppEngSubBlock implements IColoredMETile
{

	/**
	 * Index into IColoredMETile.Colors and cableColorTexturesLit; 0 gives a name with no color
	 * suffix.
	 */
	int cableOffset = 0;

	public BlockCable(AppEngMultiBlock mb, int offset)
	{
		super(mb);
		cableOffset = offset;
		// For example, an offset of 3 yields "ME Cable - " followed by Colors[3].
		name = "ME Cable" + (offset > 0 ? " - " + IColoredMETile.Colors[offset] : "");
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
		return new TileCable(cableOffset);
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return IColoredMETile.cableColorTexturesLit[cableOffset];
	}

	@Override
	public void setColor(int offset)
	{
		// Only this block object's field changes; a TileCable already created received its own int
		// copy of the offset.
		cableOffset = offset;
	}

	@Override
	public int getColor()
	{
		return cableOffset;
	}

}
