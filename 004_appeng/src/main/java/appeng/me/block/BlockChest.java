/*
 * Defines the ME chest block, which creates a TileChest. It shows texture 0 on side 0, texture 3
 * on side 1, texture 1 on side 2 and texture 2 elsewhere. On activation the client only consumes
 * the click. The server opens GUI id 1 if the grid tile reports power, and otherwise sends the
 * player a no-power message.
 */
package appeng.me.block;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileChest;
import appeng.util.Platform;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockChest extends AppEngSubBlock
{

	public BlockChest(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Chest";
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		if (side == 0) return 0;
		if (side == 1) return 3;
		if (side == 2) return 1;
		return 2;
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		if (placedTile != null && !entityplayer.ah())
		{
			// Returning early on the client keeps the GUI and the message on the server while the
			// click still counts as handled.
			if (Platform.isClient()) return true;

			// The cast requires the object at this position to implement IGridTileEntity; any
			// other type throws ClassCastException.
			IGridTileEntity gte = (IGridTileEntity) placedTile;
			if (gte != null)
				if (gte.isPowered())
					entityplayer.openGui(AppEng.myInstance, 1, world, i, j, k);
				else
					entityplayer.a("Chest has no power.");
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileChest();
	}
}
