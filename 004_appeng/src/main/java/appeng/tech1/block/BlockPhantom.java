package appeng.tech1.block;

import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.tech1.tile.TilePhantom;

import unnamed.any;
import unnamed.yc;

/**
 * Phantom block, backed by a TilePhantom. Nothing in the mod gives it a use or a recipe yet.
 */
public class BlockPhantom extends AppEngSubBlock
{

	public BlockPhantom(AppEngMultiBlock mb)
	{
		super( mb );
		name = "Phantom Block";
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TilePhantom();
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 10;
	}
}
