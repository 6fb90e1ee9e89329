/*
 * An ME interface tile keeps each of its own slots in line with the matching Exports entry,
 * drawing on or feeding the grid's cell array, while the api* methods let outside code count, add,
 * extract and list items. getApiArray picks the inventory those calls reach. Slot writes, grid
 * changes, d and a periodic check in g all call requestUpdate on the grid, and updateFromNetwork
 * does the balancing. pushItem hands a stack to neighbouring pipes first, then to neighbouring
 * inventories.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.ITileInterfaceApi;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngInternalInventory;
import appeng.me.MEInventoryWrapper;
import appeng.me.crafting.CraftingManager;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.any;
import unnamed.bq;
import unnamed.la;
import unnamed.ur;
import unnamed.yc;

public class TileInterfaceBase extends TileMEWInventory implements IPushable, la,ITileInterfaceApi, IGridMachine, ISidedInventory
{

	/**
	 * With Exports empty, callers reach the grid's whole cell array; once any Exports entry is
	 * set, they see only this tile's own slots through a wrapper.
	 */
	IMEInventory getApiArray()
	{
		if ( getGrid() == null )
			return new MEInventoryWrapper( this );

		if ( Exports.isEmpty() )
			return getGrid().getCellArray();

		return new MEInventoryWrapper( this );
	}

	@Override
	public int apiCurrentAvailableSpace(ur stack, int MaxNeeded)
	{
		// Without a grid no space is reported, even though getApiArray could still wrap this tile.
		if ( getGrid() == null )
			return 0;

		IMEInventory ime = getApiArray();

		if ( ime == null )
			return 0;

		return ime.getAvailableSpaceByItem(stack, MaxNeeded);
	}

	@Override
	public ur apiExtractNetworkItem(ur stack, boolean doExtract)
	{
		// A null stack or a missing grid returns the input unchanged.
		if ( stack == null )
			return stack;

		if ( getGrid() == null )
			return stack;

		IMEInventory ime = getApiArray();

		if ( ime == null )
			return stack;

		// A simulated extract removes nothing and only counts. If the count exceeds the request,
		// the result keeps the request's a; otherwise a becomes the count. For example, a request
		// with a = 10 and 4 present gives 4, and with 15 present it stays 10.
		if ( doExtract )
			return ime.extractItems( stack );
		else
		{
			int howMany = ime.countOfItemType( stack );

			ur result = stack.l();

			if ( howMany > stack.a )
				return result;

			result.a = howMany;
			return result;
		}
	}

	@Override
	public ur apiAddNetworkItem(ur stack, boolean doAdd)
	{
		if ( stack == null )
			return stack;

		if ( getGrid() == null )
			return stack;

		IMEInventory ime = getApiArray();

		if ( ime == null )
			return stack;

		// With doAdd false, calculateItemAddition is asked instead of addItems, so nothing enters
		// the inventory.
		if ( doAdd )
			return ime.addItems( stack );
		else
			return ime.calculateItemAddition( stack );
	}

	@Override
	public List apiGetNetworkContents()
	{
		if ( getGrid() == null )
			return new ArrayList();

		IMEInventory ime = getApiArray();

		if ( ime == null )
			return new ArrayList();

		// Entries whose a is zero or less are dropped through the iterator, so the list is
		// filtered in place without a ConcurrentModificationException.
		List out = ime.getAvailableItems( new ArrayList() );
		Iterator i = out.iterator();

		while (i.hasNext())
		{
			if ( ((ur)i.next()).a <= 0 )
				i.remove();
		}

		return out;
	}

	/**
	 * The superclass slots and Exports both get ExportSize, so slot x pairs with Exports entry x
	 * in updateFromNetwork and g.
	 */
	public TileInterfaceBase(int ExportSize, int CraftingSize)
	{
		super(ExportSize);
		Crafting = new AppEngInternalInventory( this, CraftingSize );
		Exports = new AppEngInternalInventory( this, ExportSize );
		craftingManager = new CraftingManager();
	}

	public boolean inUpdate = false;
	public AppEngInternalInventory Crafting;
	public AppEngInternalInventory Exports;

	@Override
	public void b(bq nbtTag)
	{
		super.b( nbtTag );

		// Crafting and Exports are stored under their own sub-tags after the superclass data; mr
		// is written empty and is not read back.
		bq craftingTag = new bq();
		bq exportTag = new bq();

		bq reserveTag = new bq();

		Crafting.writeToNBT( craftingTag );
		Exports.writeToNBT( exportTag );

		nbtTag.a("cr", craftingTag);
		nbtTag.a("ex", exportTag);
		nbtTag.a("mr", reserveTag);
	}

	@Override
	public void a(bq nbtTag)
	{
		super.a( nbtTag );

		Crafting.readFromNBT( nbtTag.l("cr") );
		Exports.readFromNBT( nbtTag.l("ex") );
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 14; // interface
	}

	@Override
	public int getStartInventorySide(ForgeDirection side)
	{
		return 0;
	}

	@Override
	public int getSizeInventorySide(ForgeDirection side)
	{
		return k_();
	}

	@Override
	public String b()
	{
		return "ME Interface";
	}

	@Override
	public int getPowerDrainPerTick()
	{
		return 1;
	}

	public void addRequestPipe(List invs, ForgeDirection dir)
	{
		// With no LP proxy, nothing is added.
		if ( AppEng.LPProxy == null )
			return;

		// getLocation's coordinate is moved one block toward dir, and the block there is added
		// only if it is a request pipe with a non-null inventory.
		WorldCoord wc = getLocation();
		wc.add( dir, 1 );

		any te;

		te = k.q(wc.x, wc.y, wc.z);
		if ( AppEng.LPProxy.isRequestPipe( te ) )
		{
			IMEInventory mei = AppEng.LPProxy.getInv( te );
			if ( mei != null )
				invs.add( mei );
		}
	}

	public List getLogisticsInv()
	{
		// All six sides are checked, so the list holds at most six inventories.
		List invs = new ArrayList();
		addRequestPipe( invs, ForgeDirection.UP );
		addRequestPipe( invs, ForgeDirection.DOWN );
		addRequestPipe( invs, ForgeDirection.EAST );
		addRequestPipe( invs, ForgeDirection.WEST );
		addRequestPipe( invs, ForgeDirection.NORTH );
		addRequestPipe( invs, ForgeDirection.SOUTH );
		return invs;
	}

	@Override
	public ur pushItem(ur stack)
	{
		// Each side gets what the previous one left, and all six pipes come before any inventory.
		// Once a step returns null, the later steps return it untouched.
		stack = pushToPipe( ForgeDirection.NORTH, stack );
		stack = pushToPipe( ForgeDirection.SOUTH, stack );
		stack = pushToPipe( ForgeDirection.EAST, stack );
		stack = pushToPipe( ForgeDirection.WEST, stack );
		stack = pushToPipe( ForgeDirection.UP, stack );
		stack = pushToPipe( ForgeDirection.DOWN, stack );

		stack = pushToInv( ForgeDirection.NORTH, stack );
		stack = pushToInv( ForgeDirection.SOUTH, stack );
		stack = pushToInv( ForgeDirection.EAST, stack );
		stack = pushToInv( ForgeDirection.WEST, stack );
		stack = pushToInv( ForgeDirection.UP, stack );
		stack = pushToInv( ForgeDirection.DOWN, stack );

		return stack;
	}

	public ur pushToPipe(ForgeDirection dir, ur stack)
	{
		if ( stack == null )
			return stack;

		WorldCoord entityPos = getLocation();
		entityPos.add( dir, 1 );

		any te;

		te = k.q(entityPos.x, entityPos.y, entityPos.z);

		// A pipe takes the whole stack or none: success returns null, anything else returns the
		// stack as it was.
		if ( AppEng.BCProxy != null && AppEng.BCProxy.addItemsToPipe( te, stack, dir ) )
			return null;

		return stack;
	}

	public ur pushToInv(ForgeDirection dir, ur stack)
	{
		if ( stack == null )
			return stack;

		WorldCoord wc = getLocation();
		wc.add( dir, 1 );

		any te;
		InventoryAdaptor ia;

		te = k.q(wc.x, wc.y, wc.z);

		// do not perform tile-tile transfers.
		if ( te != null && !(te instanceof TileInterfaceBase) )
		{
			// The neighbour is approached from dir.getOpposite(), the face that points back at
			// this tile, and its addItems result becomes the returned stack.
			ia = InventoryAdaptor.getAdaptor( te, dir.getOpposite() );
			if ( ia != null )
				stack = ia.addItems( stack );
		}

		return stack;
	}

	@Override
	public void setGrid(IGridInterface gi)
	{
		super.setGrid( gi );

		if ( gi != null )
			gi.requestUpdate( this );

		// A fresh manager forgets crafting tracked on the old grid, so requestCrafting will ask
		// the new controller again.
		craftingManager = new CraftingManager();
		k.h(l, m, n, k.a(l, m, n));
	}

	@Override
	public void d()
	{
		super.d();

		IGridInterface gi = getGrid();
		if ( gi != null )
		{
			gi.requestUpdate( this );
		}
	}

	@Override
	public boolean getDrops(yc world, int x, int y, int z, List drops)
	{
		// Only Crafting's contents are dropped, each slot cleared as it is added; Exports and the
		// main slots are not added here.
		la inv = Crafting;
		for (int slot = 0; slot < inv.k_(); slot++)
		{
			ur stack = inv.a( slot );

			if ( stack != null )
			{
				drops.add( stack );
				inv.a( slot, null );
			}
		}

		return false;
	}

	@Override
	public ur a(int slot, int amount)
	{
		// The superclass change happens first, so the requested update sees the new content.
		ur old = super.a( slot, amount );

		IGridInterface gi = getGrid();
		if ( gi != null )
			gi.requestUpdate( this );

		return old;
	}

	@Override
	public void a(int slot, ur stack)
	{
		super.a( slot, stack );

		IGridInterface gi = getGrid();
		if ( gi != null )
			gi.requestUpdate( this );
	}

	public int loopsSinceUpdate = 0;
	private CraftingManager craftingManager;

	void requestCrafting(ur stack)
	{
		IGridInterface gi = getGrid();
		if ( gi != null )
		{
			// A stack the manager already tracks is skipped, so repeated shortfalls do not repeat
			// requests. Otherwise, both the controller's crafting request and its waiting request
			// are recorded.
			if ( craftingManager.isCrafting( stack ) )
				return;

			TileController tc = (TileController) gi.getController();

			craftingManager.requestedPreReqs( tc.craftingRequest( stack ) );
			craftingManager.requestedPreReqs( tc.waitingRequest( stack ) );
		}
	}

	/**
	 * The controller's answer to requestUpdate: each slot is brought to its Exports entry. Other
	 * items and any surplus go into the network, a shortfall is taken from it, and what the
	 * network lacks is asked of crafting. inUpdate keeps the slot changes made here from asking
	 * again.
	 */
	public void updateFromNetwork()
	{
		IGridInterface gi = getGrid();
		if ( inUpdate || gi == null )
			return;

		IMEInventory mei = gi.getCellArray();
		if ( mei == null )
			return;

		inUpdate = true;
		for (int x = 0; x < Exports.k_(); x++)
		{
			ur exported = Exports.a( x );
			ur inSlot = a( x );
			boolean same = exported != null && inSlot != null && Platform.isSameItem( exported, inSlot );

			// A slot holding another item, or more than its target, sends the extra to the
			// network. For example, target 16 and slot 20 give a surplus of 4; if signalInput
			// leaves 1, the slot drops by 3 to 17.
			if ( inSlot != null && (!same || inSlot.a > exported.a) )
			{
				ur surplus = inSlot.l();
				if ( same )
					surplus.a = inSlot.a - exported.a;
				ur left = gi.signalInput( mei, surplus );
				inSlot.a -= surplus.a - (left == null ? 0 : left.a);
				a( x, inSlot.a > 0 ? inSlot : null );
			}

			// The slot is re-read because the first step may have shrunk or emptied it.
			inSlot = a( x );
			// A slot is filled only when it is empty or holds the target item below its count. A
			// slot still holding leftovers of another item is left for a later update.
			if ( exported != null && (inSlot == null || same) && (inSlot == null ? 0 : inSlot.a) < exported.a )
			{
				ur need = exported.l();
				need.a = exported.a - (inSlot == null ? 0 : inSlot.a);
				ur got = mei.extractItems( need );

				// For example, target 16 with 5 in the slot needs 11; if 7 are extracted, crafting
				// is asked for 4.
				if ( got == null || got.a < need.a )
				{
					ur craft = need.l();
					craft.a = need.a - (got == null ? 0 : got.a);
					requestCrafting( craft );
				}

				if ( got != null )
				{
					// Power limits what is delivered; the rest goes back, as in the export bus.
					int allowItems = gi.usePowerForAddition( got.a );
					// If 7 were extracted but power allows 5, then 2 go back, and a slot holding 5
					// ends at 10.
					if ( allowItems < got.a )
					{
						ur addBack = got.l();
						addBack.a = got.a - allowItems;
						got.a = allowItems;
						mei.addItems( addBack );
					}

					if ( got.a > 0 )
					{
						// got replaces the slot, so it must carry the slot's current count too.
						if ( inSlot != null )
							got.a += inSlot.a;
						a( x, got );
					}
				}
			}
		}
		inUpdate = false;
	}

	@Override
	public void g()
	{
		super.g();

		// The check first runs on the 34th tick after a reset, because the counter is compared
		// before it increments. The counter resets only when every slot matches or there is no
		// grid, so while they differ, an update is requested every tick.
		if ( loopsSinceUpdate++ > 32 )
		{
			boolean update = false;

			for (int x = 0; x < Exports.k_(); x++)
			{
				ur exported = Exports.a( x );
				ur inSlot = a( x );

				if ( exported != null || inSlot != null )
				{
					// A slot differs from its target if exactly one of them is null, their items
					// differ, or their a differ; both null counts as a match.
					if ( exported == null || inSlot == null )
					{
						update = true;
						break;
					}

					if ( !Platform.isSameItem( exported, inSlot ) )
					{
						update = true;
						break;
					}

					if ( exported.a != inSlot.a )
					{
						update = true;
						break;
					}
				}
			}

			IGridInterface gi = getGrid();
			if ( update && gi != null )
			{
				gi.requestUpdate( this );
			}
			else
			{
				loopsSinceUpdate = 0;
			}
		}
	}

}
