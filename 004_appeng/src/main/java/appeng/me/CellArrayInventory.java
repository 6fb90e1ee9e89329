package appeng.me;

import appeng.api.exceptions.AppEngException;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngConfiguration;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.ur;

/**
 * Presents several cell inventories as one. Read queries sum or scan all cells, while add and
 * extract visit the cells by priority.
 */
public class CellArrayInventory implements IMEInventory
{

	IMEInventory[] Cells;

	@Override
	public void setUpdateTarget(any tile)
	{
		for (int x = 0; x < Cells.length; x++)
			Cells[x].setUpdateTarget( tile );
	}

	/**
	 * Every entry must be a non-null IMEInventory, or construction fails with AppEngException. An
	 * empty list gives an array with no cells, where every sum is 0.
	 */
	private CellArrayInventory(ArrayList inventories) throws AppEngException
	{
		Cells = new IMEInventory[ inventories.size() ];

		for (int x = 0; x < Cells.length; x++ )
		{
			if ( inventories.get(x) == null )
			{
				throw new AppEngException("Tainted List, expected clean list of IMEInventories for CellArray, got something else.");
			}

			if ( !(inventories.get(x) instanceof IMEInventory) )
			{
				throw new AppEngException("Tainted List, expected clean list of IMEInventories for CellArray, got something else.");
			}

			Cells[x] = (IMEInventory)inventories.get(x);
		}
	}

	/**
	 * Returns null when the list holds a null entry or one that is not an inventory.
	 */
	static public IMEInventory getCellArray(ArrayList inventories)
	{
		try
		{
			return new CellArrayInventory( inventories );
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	/**
	 * Get the total (max) number of bytes the cells support.
	 * @return the total (max) number of bytes the cells support.
	 */
	@Override
	public int totalBytes()
	{
		int totalBytes = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			totalBytes += Cells[x].totalBytes();
		}

		return totalBytes;
	}

	/**
	 * Get the number of free bytes across all cells.
	 *
	 * @return the number of free bytes across all cells.
	 */
	@Override
	public int freeBytes()
	{
		int freeBytes = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			freeBytes += Cells[x].freeBytes();
		}

		return freeBytes;
	}

	/**
	 * Get the number of used bytes across all cells.
	 *
	 * @return the number of used bytes across all cells.
	 */
	@Override
	public int usedBytes()
	{
		int usedBytes = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			usedBytes += Cells[x].usedBytes();
		}

		return usedBytes;
	}

	/**
	 * Stored Item types, not sure what empty partitions should return.
	 */
	@Override
	public int storedItemTypes()
	{
		int storedItemTypes = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			storedItemTypes += Cells[x].storedItemTypes();
		}

		return (short) storedItemTypes;
	}

	/**
	 * number of stored items.
	 */
	@Override
	public int storedItemCount()
	{
		int storedItemCount = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			storedItemCount += Cells[x].storedItemCount();
		}

		return storedItemCount;
	}

	/**
	 * How many more item types can be stored.
	 *
	 * @return how many new item types can be added.
	 */
	@Override
	public int getRemainingItemTypes()
	{
		int remainingItemTypes = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			remainingItemTypes += Cells[x].getRemainingItemTypes();
		}

		return remainingItemTypes;
	}

	/**
	 * How many more items can be stored.
	 *
	 * @return how many new items can be added.
	 */
	@Override
	public int getRemainingItemCount()
	{
		int remainingItemCount = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			remainingItemCount += Cells[x].getRemainingItemCount();
		}

		return remainingItemCount;
	}

	/**
	 * Sum of the unused item count of all cells.
	 */
	@Override
	public int unusedItemCount()
	{
		int unusedItemCount = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			unusedItemCount += Cells[x].unusedItemCount();
		}

		return unusedItemCount;
	}

	/**
	 * Sum of the total item types of all cells.
	 */
	@Override
	public int getTotalItemTypes()
	{
		int totalItemTypes = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			totalItemTypes += Cells[x].getTotalItemTypes();
		}

		return totalItemTypes;
	}

	/**
	 * Check if any cell has room to store a new item.
	 */
	@Override
	public boolean canHoldNewItem()
	{
		for (int x = 0; x < Cells.length; x++ )
		{
			if ( Cells[x].canHoldNewItem() )
				return true;
		}

		return false;
	}

	/**
	 * if the item is in this inventory.
	 *
	 * @param stack the item to look for
	 * @return true if found.
	 */
	@Override
	public boolean containsItemType(ur stack)
	{
		for (int x = 0; x < Cells.length; x++ )
		{
			if ( Cells[x].containsItemType(stack) )
				return true;
		}

		return false;
	}

	/**
	 * Nothing to do for a cell array.
	 */
	@Override
	public void onInventoryChange()
	{

	}

	/**
	 * Return the count of the itemtype in the cellarray.
	 */
	@Override
	public int countOfItemType(ur stack)
	{
		int total = 0;

		for (int x = 0; x < Cells.length; x++ )
		{
			total += Cells[x].countOfItemType(stack);
		}

		return total;
	}

	/**
	 * Get the stored item at the given offset, the order of these items are not defined and should not be assumed.
	 */
	@Override
	public ur getItemsByTypeSlot(int offset)
	{
		// Rebuilds the full list on every call, so each lookup scans all cells. An offset at or
		// beyond the list size gives null.
		List list = getAvailableItems(new ArrayList());
		if ( list.size() > offset )
		{
			return (ur) list.get(offset);
		}

		return null;
	}

	/**
	 * Get a view of the items stored, the order of these items are not defined and should not be assumed.
	 *
	 * Used the passed ArrayList, this way a system can create a list of all items, allowing iteration across all
	 * sub-inventories.
	 */
	@Override
	public List getAvailableItems(List out)
	{
		// Each cell appends to the list and returns it, so one list collects the items from every
		// cell.
		for (int x = 0; x < Cells.length; x++ )
		{
			out = Cells[x].getAvailableItems(out);
		}

		return out;
	}

	/**
	 * Passes the stack through the cells, highest priority first, and returns what would remain.
	 */
	@Override
	public ur calculateItemAddition(ur input)
	{

		// Priorities run from MAX_PRIORITY down to MIN_PRIORITY, so a cell whose priority is
		// outside that range is never used. Cells that share a priority are tried in array order.
		for (int p = AppEngConfiguration.MAX_PRIORITY; p >= AppEngConfiguration.MIN_PRIORITY; p--)
		{
			for (IMEInventory inv : Cells)
			{
				if ( inv.Priority() == p )
				{
					input = inv.calculateItemAddition(input);
					// Null means nothing remains, so the lower-priority cells are skipped.
					if ( input == null )
						return input;
				}
			}
		}

		return input;
	}

	/**
	 * Adds items, preferring cells that already hold the type or are preformatted for it, and returns the rest.
	 */
	@Override
	public ur addItems(ur input)
	{
		// The first pass only offers items to cells that already hold the type or are preformatted
		// for it; the second pass below offers the remainder to any cell. This keeps one type
		// together instead of spreading it into empty cells.
		for (int p = AppEngConfiguration.MAX_PRIORITY; p >= AppEngConfiguration.MIN_PRIORITY; p--)
		{
			for (IMEInventory inv : Cells)
			{
				if ( inv.Priority() == p )
				{
					if ( inv.containsItemType(input)  )
					{
						input = inv.addItems(input);
						if ( input == null )
							return input;
					}

					if ( inv.isPreformatted() )
					{
						List is = inv.getPreformattedItems();
						// A cell whose preformatted list has several matching entries may be
						// offered the remainder more than once.
						for ( int x = 0; x < is.size(); x++ )
						{
							if ( Platform.isSameItemType((ur)is.get(x), input ) )
							{
								input = inv.addItems(input);
								if ( input == null )
									return input;
							}
						}
					}
				}
			}
		}

		for (int p = AppEngConfiguration.MAX_PRIORITY; p >= AppEngConfiguration.MIN_PRIORITY; p--)
		{
			for (IMEInventory inv : Cells)
			{
				if ( inv.Priority() == p )
				{
					input = inv.addItems(input);
					if ( input == null )
						return input;
				}
			}
		}

		return input;
	}

	/**
	 * extract items from the inventory, at most one full stack; returns null if nothing could be extracted.
	 */
	@Override
	public ur extractItems(ur request)
	{
		// The request is capped at one full stack. Example: asking for 100 of an item that stacks
		// to 64 gathers at most 64.
		ur Gathered = request.l();
		ur Req = request.l();

		int request_stackSize = request.a;

		if ( request_stackSize > request.d() )
			request_stackSize = request.d();

		Req.a = request_stackSize;
		Gathered.a = 0;

		for (int p = AppEngConfiguration.MAX_PRIORITY; p >= AppEngConfiguration.MIN_PRIORITY; p--)
		{
			for (IMEInventory inv : Cells)
			{
				if ( inv.Priority() == p )
				{
					// The type check uses the original request, because Req shrinks as items are
					// gathered.
					if ( inv.containsItemType(request) == false )
						continue;

					ur retrieved = inv.extractItems( Req );
					if ( retrieved != null )
					{
						Gathered.a += retrieved.a;
						Req.a -= retrieved.a;
					}

					// Stops once the capped amount is reached; otherwise it keeps collecting from
					// lower priorities.
					if ( request_stackSize == Gathered.a )
						return Gathered;
				}
			}
		}

		if ( Gathered.a == 0 )
			return null;

		return Gathered;
	}

	/**
	 * Cell arrays use a fixed priority.
	 */
	@Override
	public int Priority()
	{
		return 1;
	}

	/**
	 * Cell arrays are never preformatted.
	 */
	@Override
	public List getPreformattedItems()
	{
		return null;
	}

	/**
	 * they are never.
	 */
	@Override
	public boolean isPreformatted()
	{
		return false;
	}

	/**
	 * They can not.
	 */
	@Override
	public void setPreformattedItems(List in)
	{

	}

	/**
	 * This has no name.
	 */
	@Override
	public void setName(String name)
	{

	}

	/**
	 * Addition Helper Function for SubPartitions.
	 *
	 * @param i the item to check
	 * @return the space available for the item, capped at maxNeeded unless it is -1.
	 */
	@Override
	public int getAvailableSpaceByItem(ur i, int maxNeeded)
	{

		// Sums the space across cells. When maxNeeded is not -1, the result is capped at maxNeeded
		// once the sum passes it. Example: with maxNeeded 50 and cells offering 30 and 40, the
		// result is 50, reached after the second cell.
		int totalSpace = 0;

		for (IMEInventory inv : Cells)
		{
			totalSpace += inv.getAvailableSpaceByItem(i, maxNeeded);

			if ( maxNeeded != -1 )
			{
				if ( totalSpace > maxNeeded )
					return maxNeeded;
			}
		}

		return totalSpace;
	}
}
