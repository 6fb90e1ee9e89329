package appeng.me.tile;

import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;

import unnamed.ur;

/**
 * Access terminal on the network. It holds nothing itself: as the cell provider of its container
 * it hands on the network's items, with the craftable ones, through getGrid().
 */
public class TileTerminal extends TileME implements IGridMachine, ICellProvider {

	@Override
	public IMEInventory provideCell() {
		IGridInterface gi = getGrid();
		return gi == null ? null : gi.getFullCellArray();
	}

	@Override
	public ur signalInput(IMEInventory ime, ur toAdd) {
		IGridInterface gi = getGrid();
		return gi == null ? toAdd : gi.signalInput(ime, toAdd);
	}

	@Override
	public int usePowerForAddition(int items) {
		IGridInterface gi = getGrid();
		return gi == null ? 0 : gi.usePowerForAddition(items);
	}

	/**
	 * The same faces as BlockTerminal: bottom 0, top 6, front (side 2) 15, other sides 5.
	 */
	@Override
	public int getBlockTextureFromSide(int side) {
		if (side == 0)
			return 0;
		if (side == 1)
			return 6;
		if (side == 2)
			return 15;
		return 5;
	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}
}
