/*
 * A tile that offers a cell inventory to a network, is told of items added to it, and charges
 * power for additions.
 */
package appeng.api.me.tiles;

import appeng.api.me.util.IMEInventory;

import unnamed.ur;

public interface ICellProvider
{
	IMEInventory provideCell();

	ur signalInput(IMEInventory ime, ur toAdd);

	int usePowerForAddition(int items);
}
