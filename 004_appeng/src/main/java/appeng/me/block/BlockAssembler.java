/*
 * Defines the molecular assembler block. It creates a TileAssembler for each placed block and
 * picks a texture per side. On activation it opens GUI id 5 when world.q returns an object at the
 * clicked position and the player's ah() check is false.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileAssembler;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockAssembler extends AppEngSubBlock
{

	public BlockAssembler(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Molecular Assembler";
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileAssembler();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		// Side 0 maps to texture 0, side 1 to texture 6, and every other side to texture 19.
		if (side == 0) return 0;
		if (side == 1) return 6;
		return 19;
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);

		if (placedTile != null && !entityplayer.ah())
		{
			entityplayer.openGui(AppEng.myInstance, 5, world, i, j, k);
			return true;
		}
		else
		{
			return false;
		}
	}
}
