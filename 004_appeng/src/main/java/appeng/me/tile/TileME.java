/*
 * Base grid tile that keeps a grid reference and power flag set from outside; its d() override
 * also calls onInventoryChange on the grid when one is attached.
 */
package appeng.me.tile;

import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngTile;

public abstract class TileME extends AppEngTile {
	private IGridInterface myGrid = null;

	public boolean hasPower = false;

	public boolean isPowered() {
		return hasPower;
	}

	@Override
	public void d() {
		super.d();

		if (myGrid != null)
			myGrid.onInventoryChange();

	}

	public IGridInterface getGrid() {
		return myGrid;
	}

	public void setGrid(IGridInterface grid) {
		myGrid = grid;
	}

	public void setPowerStatus(boolean power) {
		hasPower = power;
	}
}
