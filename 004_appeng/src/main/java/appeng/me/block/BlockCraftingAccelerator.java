package appeng.me.block;

import appeng.api.me.tiles.IAssemblerMB;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileAssemblerMB;
import appeng.util.Platform;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

/**
 * Crafting accelerator part of the assembler structure: it sits inside with the assemblers, and
 * each one lets the cluster craft once more per tick. It uses the same TileAssemblerMB and the
 * same complete-structure check as the containment wall.
 */
public class BlockCraftingAccelerator extends AppEngSubBlock
{

	public BlockCraftingAccelerator(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Crafting Accelerator";
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);

		if (placedTile != null && !entityplayer.ah())
		{
			if (placedTile instanceof IAssemblerMB)
			{
				IAssemblerMB mb = (IAssemblerMB) placedTile;
				if (!mb.isComplete()) return false;
				// only the server opens the gui
				if (Platform.isServer()) entityplayer.openGui(AppEng.myInstance, 5, world, i, j, k);
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 38;
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileAssemblerMB();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}
}
