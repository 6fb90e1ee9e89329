/*
 * Grid tile entity whose only behaviour is returning texture index 21 for every side.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;

public class TileInterNetworkBus extends TileME implements IGridTileEntity {
	@Override
	public int getBlockTextureFromSide(int side) {
		return 21;
	}
}
