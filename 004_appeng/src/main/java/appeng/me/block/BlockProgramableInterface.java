package appeng.me.block;

import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileProgramableInterface;

import unnamed.any;
import unnamed.yc;

/**
 * Programmable interface, backed by a TileProgramableInterface. AppEng keeps a field of this type
 * but never builds or adds it.
 */
public class BlockProgramableInterface extends AppEngSubBlock
{

	public BlockProgramableInterface(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Programable Interface";
	}

	@Override
	public any createNewTileEntity(yc world) {
		return new TileProgramableInterface();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
