/*
 * Defines the ME import bus block, which creates a TileInputCable and draws
 * cableColorTexturesLit[0] on every side. Activation first calls the superclass and then checks
 * the player's held item. A usable wrench on a TileInputCable cycles its orientation, marks it for
 * update, notifies neighbors, triggers a grid update and reports the wrench use. Otherwise GUI id
 * 9 opens.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.util.Grid;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileInputCable;

import unnamed.any;
import unnamed.qx;
import unnamed.up;
import unnamed.yc;

public class BlockInputCable extends AppEngSubBlock {

	public BlockInputCable(AppEngMultiBlock mb) {
		super(mb);
		name = "ME Import Bus";
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		return IColoredMETile.cableColorTexturesLit[0];
	}

	@Override
	public any createNewTileEntity(yc world) {
		return new TileInputCable();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public boolean onBlockActivated(yc w, int x, int y, int z, qx p) {
		super.onBlockActivated(w, x, y, z, p);

		any te = w.q(x, y, z);

		if (p.bS() != null) {
			final up heldItem = p.bS().b();
			// The null check on BCProxy comes first, so without a proxy the wrench calls are
			// skipped and the GUI path runs.
			if (AppEng.BCProxy != null && AppEng.BCProxy.isWrench(heldItem)
					&& AppEng.BCProxy.canWrench(heldItem, p, x, y, z)) {
				te = w.q(x, y, z);
				if (te instanceof TileInputCable) {
					TileInputCable cap = (TileInputCable) te;

					// Orientation changes before markForUpdate and before the neighbor and grid
					// notifications, so each of them sees the new facing.
					cap.cycleOrientation();
					cap.markForUpdate();
					cap.notifyNeightbors();
					Grid.TriggerGridUpdate(w, x, y, z);

					AppEng.BCProxy.wrenchUsed(heldItem, p, x, y, z);
					return true;
				}
			}
		}

		// A held wrench on an object that is not a TileInputCable also lands here and opens the
		// GUI; the export bus uses the same id 9.
		if (te != null && !p.ah()) {
			p.openGui(AppEng.myInstance, 9, w, x, y, z);
			return true;
		} else {
			return false;
		}
	}

}
