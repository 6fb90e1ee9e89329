/*
 * Network-wide calls a grid tile makes once the grid enumeration has handed it this interface
 * through setGrid: crafting and push requests, power use, the cell arrays, change notices, and
 * tracking of the players viewing the network. The crafting calls may throw when the tile they
 * need is gone from its spot.
 */
package appeng.api.me.util;

import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;

import unnamed.any;
import unnamed.qx;
import unnamed.ur;

/**
 * A network as its parts see it; calls reach the network's controller.
 */
public interface IGridInterface
{
	ICraftRequest craftingRequest(ur what) throws AppEngTileMissingException;

	void craftGui(qx pmp, IGridTileEntity gte, ur s) throws AppEngTileMissingException;

	void requestUpdate(IGridTileEntity te);

	boolean useMEEnergy(int amt);

	int usePowerForAddition(int items);

	IMEInventory getFullCellArray();

	IMEInventory getCellArray();

	void onInventoryChange();

	void addViewingPlayer(qx p);

	void rmvViewingPlayer(qx p);

	ur signalInput(IMEInventory inv, ur is);

	any getController();

	ICraftRequest waitingRequest(ur what);

	ICraftRequest pushRequest(ur willAdd, IPushable out);
}
