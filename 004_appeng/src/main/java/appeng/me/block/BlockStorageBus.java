/*
 * Defines the ME storage bus block, which creates a TileStorageBus and draws
 * cableColorTexturesLit[0] on all sides. A held item that passes isWrench and canWrench on a
 * TileStorageBus cycles its orientation, marks the tile for update, notifies neighbors and
 * triggers a grid update. Any other click opens GUI id 18.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.util.Grid;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileStorageBus;

import unnamed.any;
import unnamed.qx;
import unnamed.up;
import unnamed.yc;

public class BlockStorageBus extends AppEngSubBlock {

	public BlockStorageBus(AppEngMultiBlock mb) {
		super(mb);
		name = "ME Storage Bus";
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		return IColoredMETile.cableColorTexturesLit[0];
	}

	@Override
	public boolean onBlockActivated(yc w, int x, int y, int z, qx p) {

		any te = w.q(x, y, z);

		if (p.bS() != null) {
			final up heldItem = p.bS().b();
			if (AppEng.BCProxy != null && AppEng.BCProxy.isWrench(heldItem)
					&& AppEng.BCProxy.canWrench(heldItem, p, x, y, z)) {
				te = w.q(x, y, z);
				if (te instanceof TileStorageBus) {
					TileStorageBus cap = (TileStorageBus) te;

					// The new orientation must be set before the update and notification calls
					// that follow, which spread it to the tile, its neighbors and the grid.
					cap.cycleOrientation();
					cap.markForUpdate();
					cap.notifyNeightbors();
					Grid.TriggerGridUpdate(w, x, y, z);

					AppEng.BCProxy.wrenchUsed(heldItem, p, x, y, z);
					return true;
				}
			}
		}

		// Reached when no wrench applies or the object is not a TileStorageBus; false is returned
		// only without an object or with ah() true.
		if (te != null && !p.ah()) {
			p.openGui(AppEng.myInstance, 18, w, x, y, z);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public any createNewTileEntity(yc world) {
		return new TileStorageBus();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
