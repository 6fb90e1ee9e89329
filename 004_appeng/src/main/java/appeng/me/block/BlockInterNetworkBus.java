/*
 * Defines the ME inter-network bus block. It only sets its name and creates a TileInterNetworkBus,
 * leaving texture and activation to AppEngSubBlock.
 */
package appeng.me.block;

import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileInterNetworkBus;

import unnamed.any;
import unnamed.yc;

public class BlockInterNetworkBus extends AppEngSubBlock
{

	public BlockInterNetworkBus(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Inter-Network Bus";
	}

	@Override
	public any createNewTileEntity(yc world) {
		return new TileInterNetworkBus();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
