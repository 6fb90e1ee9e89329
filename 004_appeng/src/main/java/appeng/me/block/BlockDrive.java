/*
 * Defines the ME drive block, which creates a TileDrive and textures sides 0, 1, 2 and 3 with 0,
 * 6, 7 and 24, and all other sides with 5. Activation opens GUI id 3 on the server only. The
 * client returns true, so the click is consumed there without opening anything.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileDrive;
import appeng.util.Platform;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockDrive extends AppEngSubBlock
{
	
	public BlockDrive(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Drive";
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileDrive();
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
		if (side==1) return 6;
		if (side==2) return 7;
		if (side==3) return 24;
		return 5;
	}

	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		// With no object at the position, or with ah() true, both sides return false.
		if (placedTile != null && !entityplayer.ah())
		{
			if (Platform.isClient())
				return true;
			entityplayer.openGui(AppEng.myInstance, 3, world, i, j, k);
			return true;
		}
		else
		{
			return false;
		}
	}

}
