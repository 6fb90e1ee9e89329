/*
 * Defines the ME wireless access point block. It creates a TileWireless, uses texture 21 on every
 * side, and opens GUI id 10 on activation when an object exists at the position and ah() is false;
 * otherwise the click returns false.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileWireless;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockWireless extends AppEngSubBlock
{

	
	public BlockWireless(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Wireless Access Point";
	}
	
	@Override
	public boolean onBlockActivated(yc world, int i, int j, int k, qx entityplayer)
	{
		any placedTile = world.q(i, j, k);
		if (placedTile != null && !entityplayer.ah())
		{
			entityplayer.openGui(AppEng.myInstance, 10, world, i, j, k);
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
		return new TileWireless();
	}
	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 21;
	}
	
}
