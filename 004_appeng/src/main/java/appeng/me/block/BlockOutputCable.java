/*
 * Defines the ME export bus block, which creates a TileOutputCable, draws cableColorTexturesLit[0]
 * on all sides and handles activation like the level emitter. A held item that passes isWrench and
 * canWrench on a TileOutputCable cycles its orientation and triggers the update and grid calls.
 * Otherwise GUI id 9 opens, the same id as the import bus.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.util.Grid;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileOutputCable;

import unnamed.any;
import unnamed.qx;
import unnamed.up;
import unnamed.yc;

public class BlockOutputCable extends AppEngSubBlock {

	public BlockOutputCable(AppEngMultiBlock mb) {
		super(mb);
		name = "ME Export Bus";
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
			// Both isWrench and canWrench must return true; failing either drops control through
			// to the GUI path below.
			if (AppEng.BCProxy != null && AppEng.BCProxy.isWrench(heldItem)
					&& AppEng.BCProxy.canWrench(heldItem, p, x, y, z)) {
				te = w.q(x, y, z);
				if (te instanceof TileOutputCable) {
					TileOutputCable cap = (TileOutputCable) te;

					// Cycling comes before markForUpdate, notifyNeightbors and TriggerGridUpdate,
					// so they all act on the new orientation.
					cap.cycleOrientation();
					cap.markForUpdate();
					cap.notifyNeightbors();
					Grid.TriggerGridUpdate(w, x, y, z);

					AppEng.BCProxy.wrenchUsed(heldItem, p, x, y, z);
					return true;
				}
			}
		}

		if (te != null && !p.ah()) {
			p.openGui(AppEng.myInstance, 9, w, x, y, z);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public any createNewTileEntity(yc world) {
		return new TileOutputCable();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
