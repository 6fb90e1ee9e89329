/*
 * Relays grid operations from a tile entity to the controller tile held through TileRef, casting
 * getTile() to TileController on each call. craftingRequest and craftGui let
 * AppEngTileMissingException reach the caller. The other methods catch it and fall back to a no-op
 * or to false, 0, null or the unchanged input.
 */
package appeng.me;

import appeng.api.TileRef;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;

import unnamed.qx;
import unnamed.ur;
import unnamed.any;
import unnamed.yc;

public class GridInterface extends TileRef implements IGridInterface {

	yc world;

	public GridInterface(IGridTileEntity gte) {
		super(gte);
		// The world field is read once from the tile at construction.
		world = ((any) gte).k;		
	}

	@Override
	public ICraftRequest craftingRequest(ur what)
			throws AppEngTileMissingException {		
		// A missing controller tile raises AppEngTileMissingException to the caller here, as it
		// does in craftGui.
		return ((TileController)getTile()).craftingRequest(what);
	}
	
	@Override
	public void craftGui(qx pmp, IGridTileEntity gte, ur s) throws AppEngTileMissingException {
		((TileController)getTile()).craftGui(pmp, gte, s);
	}

	@Override
	public void requestUpdate(IGridTileEntity te) {
		// A missing controller turns this into a silent no-op, and onInventoryChange and the
		// viewing-player methods behave the same way.
		try {
			((TileController)getTile()).requestUpdate(te);
		} catch (AppEngTileMissingException e) {
		}
	}

	@Override
	public boolean useMEEnergy(int amt) {
		try {
			// This gives false when the controller tile is missing.
			return ((TileController)getTile()).useMEEnergy(amt);
		} catch (AppEngTileMissingException e) {
		}
		return false;
	}

	@Override
	public int usePowerForAddition(int items) {
		try {
			// This gives 0 when the controller tile is missing.
			return ((TileController)getTile()).usePowerForAddition(items);
		} catch (AppEngTileMissingException e) {
		}
		return 0;
	}

	@Override
	public IMEInventory getFullCellArray() {
		try {
			// This gives null when the controller tile is missing, as do getCellArray,
			// waitingRequest and pushRequest.
			return ((TileController)getTile()).getFullCellArray();
		} catch (AppEngTileMissingException e) {
		}
		return null;
	}

	@Override
	public IMEInventory getCellArray() {
		try {
			return ((TileController)getTile()).getCellArray();
		} catch (AppEngTileMissingException e) {
		}
		return null;
	}

	@Override
	public void onInventoryChange() {
		try {
			((TileController)getTile()).onInventoryChange();
		} catch (AppEngTileMissingException e) {
		}		
	}
	
	@Override
	public void addViewingPlayer(qx p) {
		try {
			((TileController)getTile()).addViewingPlayer(p);
		} catch (AppEngTileMissingException e) {
		}
	}

	
	@Override
	public void rmvViewingPlayer(qx p) {
		try {
			((TileController)getTile()).rmvViewingPlayer(p);
		} catch (AppEngTileMissingException e) {
		}
	}

	@Override
	public ur signalInput(IMEInventory inv, ur is) {
		try {
			// The input is handed back unchanged when the controller tile is missing.
			return ((TileController)getTile()).signalInput(inv, is );
		} catch (AppEngTileMissingException e) {
		}
		return is;
	}

	@Override
	public TileController getController() {
		try {
			// Callers get null rather than an exception when the controller tile is missing.
			return ((TileController)getTile());
		} catch (AppEngTileMissingException err) {
		}
		return null;
	}

	@Override
	public ICraftRequest waitingRequest(ur what) {
		try {
			return ((TileController)getTile()).waitingRequest(what);
		} catch (AppEngTileMissingException e) {
		}
		return null;
	}
	
	@Override
	public ICraftRequest pushRequest(ur willAdd, IPushable out) {
		try {
			return ((TileController)getTile()).pushRequest(willAdd, out);
		} catch (AppEngTileMissingException e) {
		}
		return null;
	}

}
