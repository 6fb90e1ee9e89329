/*
 * Defines the assembler containment wall block, which creates a TileAssemblerMB and uses texture
 * 37 on every side. On activation, an IAssemblerMB tile whose structure is not complete refuses
 * the click. A complete one has the server open GUI id 5, the same id the assembler block opens.
 */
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

public class BlockAssemblerFieldWall extends AppEngSubBlock
{

	public BlockAssemblerFieldWall(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Assembler Containment Wall";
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
				// Returning false lets an incomplete structure leave the click unhandled on both
				// client and server.
				if (!mb.isComplete()) return false;
				// only the server opens the gui
				if (Platform.isServer()) entityplayer.openGui(AppEng.myInstance, 5, world, i, j, k);
			}
			// Also reached when the object is not an IAssemblerMB, so such a click is consumed
			// without opening anything.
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
		return 37;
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
