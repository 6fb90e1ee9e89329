/*
 * Defines the ME level emitter block. It shares the wrench handling of the import, export and
 * storage buses, but skips the superclass activation call. A usable wrench on a TileLevelEmitter
 * cycles its orientation and pushes updates to the tile, its neighbors and the grid before
 * reporting the wrench use. Any other click opens GUI id 14.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.util.Grid;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.me.tile.TileLevelEmitter;

import unnamed.any;
import unnamed.qx;
import unnamed.up;
import unnamed.yc;

public class BlockLevelEmitter extends AppEngSubBlock {

	public BlockLevelEmitter(AppEngMultiBlock mb) {
		super(mb);
		name = "ME Level Emitter";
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
				if (te instanceof TileLevelEmitter) {
					TileLevelEmitter cap = (TileLevelEmitter) te;

					// Orientation must change first so that the update mark and the neighbor and
					// grid notifications that follow carry the new facing.
					cap.cycleOrientation();
					cap.markForUpdate();
					cap.notifyNeightbors();
					Grid.TriggerGridUpdate(w, x, y, z);

					AppEng.BCProxy.wrenchUsed(heldItem, p, x, y, z);
					return true;
				}
			}
		}

		// Reached when no wrench is held, BCProxy is null, either wrench check fails, or the
		// object is not a TileLevelEmitter.
		if (te != null && !p.ah()) {
			p.openGui(AppEng.myInstance, 14, w, x, y, z);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public any createNewTileEntity(yc world) {
		return new TileLevelEmitter();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
