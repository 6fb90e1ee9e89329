/*
 * Defines the ME access terminal block, which creates a TileTerminal and textures sides 0, 1 and 2
 * with 0, 6 and 15, and other sides with 5. Activation is handled on the server: the grid tile
 * must have a grid and be powered. Then the GUI named by GuiToOpen opens and the player is added
 * as a viewer of the grid; otherwise the player gets a message naming the failure.
 */
package appeng.me.block;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileTerminal;
import appeng.util.Platform;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockTerminal extends AppEngSubBlock
{

	/**
	 * GUI id passed to openGui, 7 by default; it is package-visible and not final, so code in this
	 * package can change it.
	 */
	int GuiToOpen = 7;
	
	public BlockTerminal(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Access Terminal";
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		if (placedTile != null && !entityplayer.ah())
		{
			// The client only consumes the click; the grid checks, messages and viewer
			// registration all happen on the server.
			if (Platform.isClient())
				return true;
			IGridTileEntity gte = (IGridTileEntity) placedTile;
			if (gte.getGrid() != null)
			{
				if (gte.isPowered())
				{
					entityplayer.openGui(AppEng.myInstance, GuiToOpen, world, i, j, k);
					// The grid is fetched again after openGui and checked for null before the
					// player is registered as a viewer.
					IGridInterface gi = gte.getGrid();
					if (gi != null)
						gi.addViewingPlayer(entityplayer);
				}
				else
					entityplayer.a("Terminal has no power.");
			}
			else
				entityplayer.a("Unable to communicate with controller.");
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
		return new TileTerminal();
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
		if (side == 2) return 15;
		return 5;
	}


}
