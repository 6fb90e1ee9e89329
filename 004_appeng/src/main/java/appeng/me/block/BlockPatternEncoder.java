/*
 * Defines the ME pattern encoder block. It creates a TilePatternEncoder and textures side 0 with
 * 0, side 1 with 16 and the rest with 5. On activation it opens GUI id 2 whenever an object is
 * present and ah() is false.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TilePatternEncoder;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockPatternEncoder extends AppEngSubBlock
{

	public BlockPatternEncoder(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Pattern Encoder";
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		// There is no platform check, so both client and server reach openGui.
		if (placedTile != null && !entityplayer.ah())
		{
			entityplayer.openGui(AppEng.myInstance, 2, world, i, j, k);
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
		return new TilePatternEncoder();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		if (side==0) return 0;
		if (side==1) return 16;
		return 5;
	}


}
