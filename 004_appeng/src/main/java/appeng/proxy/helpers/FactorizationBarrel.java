/*
 * Presents a single barrel tile as an IMEInventory by passing its count and type queries to
 * AppEng.FactorizationProxy, with at most one item type reported. Byte and priority figures are
 * all zero; room is the proxy's max count minus its current count. Adding gives an empty barrel
 * the incoming type, then fills up to the max and hands back the overflow. Extracting lowers the
 * count, or clears the type and count when the request covers everything. A filter list set
 * through setPreformattedItems limits what addItems and calculateItemAddition take.
 */
package appeng.proxy.helpers;

import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.util.Platform;

import java.util.List;

import unnamed.any;
import unnamed.ur;

public class FactorizationBarrel implements IMEInventory
{

	private final any tile;

	public FactorizationBarrel(any t)
	{
		tile = t;
	}

	@Override
	public int Priority()
	{
		return 0;
	}

	@Override
	public int totalBytes()
	{
		return 0;
	}

	@Override
	public int freeBytes()
	{
		return 0;
	}

	@Override
	public int usedBytes()
	{
		return 0;
	}

	@Override
	public int storedItemTypes()
	{
		// Reports one type when the proxy returns an item and zero otherwise, the opposite of
		// getRemainingItemTypes, so the two always sum to getTotalItemTypes.
		return AppEng.FactorizationProxy.barrelGetItem(tile) == null ? 0 : 1;
	}

	@Override
	public int storedItemCount()
	{
		return AppEng.FactorizationProxy.barrelGetItemCount(tile);
	}

	@Override
	public int getRemainingItemTypes()
	{
		return AppEng.FactorizationProxy.barrelGetItem(tile) == null ? 1 : 0;
	}

	@Override
	public int getRemainingItemCount()
	{
		// For example, a max of 4096 with 1000 stored leaves 3096.
		return AppEng.FactorizationProxy.barrelGetMaxItemCount(tile) - AppEng.FactorizationProxy.barrelGetItemCount(tile);
	}

	@Override
	public int unusedItemCount()
	{
		return 0;
	}

	@Override
	public boolean canHoldNewItem()
	{
		// True only when the barrel reports no item, because remaining types is 1 only then.
		return getRemainingItemTypes() > 0;
	}

	@Override
	public boolean containsItemType(ur itemstack)
	{
		return Platform.isSameItem(itemstack, AppEng.FactorizationProxy.barrelGetItem(tile));
	}

	@Override
	public void onInventoryChange()
	{

	}

	@Override
	public int getTotalItemTypes()
	{
		return 1;
	}

	@Override
	public int countOfItemType(ur itemstack)
	{
		// A match returns the barrel's whole count; any other type counts as zero.
		return Platform.isSameItem(itemstack, AppEng.FactorizationProxy.barrelGetItem(tile)) ? storedItemCount() : 0;
	}

	/**
	 * With no filter list every input passes; with one, the first entry that isSameItemType
	 * matches accepts it, and no match refuses it.
	 */
	public boolean canAccept( ur input )
	{
		if ( isPreformatted() )
		{
			List<ur> list = getPreformattedItems();
			for (int x = 0; x < list.size(); x++)
			{
				if ( Platform.isSameItemType( list.get( x ), input ) )
				{
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public ur addItems(ur itemstack)
	{
		if (itemstack == null)
			return null;
		if (itemstack.a == 0)
			return null;
		if (isPreformatted() && !canAccept(itemstack))
			return itemstack.l();
		// The type is set first so that containsItemType below matches and an empty barrel is
		// filled in the same call.
		if (canHoldNewItem())
		{
			// an empty barrel takes on the type of the incoming item
			AppEng.FactorizationProxy.setItemType(tile, itemstack);
		}
		if (containsItemType(itemstack))
		{
			int max = AppEng.FactorizationProxy.barrelGetMaxItemCount(tile);
			int newTotal = storedItemCount() + itemstack.a;
			// With a max of 100, 90 stored and an input a of 25, newTotal is 115, so the barrel is
			// set to 100 and a copy with a of 15 comes back.
			if (newTotal > max)
			{
				AppEng.FactorizationProxy.barrelSetCount(tile, max);
				itemstack = itemstack.l();
				itemstack.a = newTotal - max;
				return itemstack;
			}
			AppEng.FactorizationProxy.barrelSetCount(tile, newTotal);
			return null;
		}
		// An occupied barrel of another type returns the input untouched.
		return itemstack;
	}

	@Override
	public ur extractItems(ur request)
	{
		if (containsItemType(request))
		{
			int howMany = storedItemCount();
			// With 30 stored and a request of 50, the barrel is emptied, its type cleared, and the
			// request returned with a set to 30.
			if (request.a >= howMany)
			{
				AppEng.FactorizationProxy.setItemType(tile, null);
				AppEng.FactorizationProxy.barrelSetCount(tile, 0);
				request.a = howMany;
				return request;
			}
			// With 30 stored and a request of 10, the barrel keeps 20.
			AppEng.FactorizationProxy.barrelSetCount(tile, howMany - request.a);
			return request.l();
		}
		return null;
	}

	@Override
	public List getAvailableItems(List out)
	{
		// The barrel's count is written into its item, which is then added to a matching entry
		// already in out or appended, so out gains at most one entry.
		ur item = AppEng.FactorizationProxy.barrelGetItem(tile);
		if (item != null)
		{
			item.a = AppEng.FactorizationProxy.barrelGetItemCount(tile);
			for (Object comp : out)
			{
				ur cmp = (ur) comp;
				if (Platform.isSameItem(cmp, item))
				{
					cmp.a += item.a;
					return out;
				}
			}
			out.add(item);
		}
		return out;
	}

	@Override
	public ur getItemsByTypeSlot(int slot)
	{
		// Only slot 0 holds anything, matching getTotalItemTypes of 1.
		if (slot == 0)
		{
			ur item = AppEng.FactorizationProxy.barrelGetItem(tile);
			if (item != null)
			{
				item.a = AppEng.FactorizationProxy.barrelGetItemCount(tile);
				return item;
			}
		}
		return null;
	}

	/**
	 * Runs the same checks as addItems but never changes the barrel, returning only the part that
	 * would not fit, or null when all fits.
	 */
	@Override
	public ur calculateItemAddition( ur itemstack )
	{
		if (itemstack == null)
			return null;
		if (itemstack.a == 0)
			return null;
		if (isPreformatted() && !canAccept(itemstack))
			return itemstack.l();
		if (!canHoldNewItem() && !containsItemType(itemstack))
			return itemstack;
		int max = AppEng.FactorizationProxy.barrelGetMaxItemCount(tile);
		int newTotal = storedItemCount() + itemstack.a;
		if (newTotal > max)
		{
			itemstack = itemstack.l();
			itemstack.a = newTotal - max;
			return itemstack;
		}
		return null;
	}

	@Override
	public void setUpdateTarget(any target)
	{

	}

	/**
	 * Null means unfiltered; isPreformatted tests exactly this.
	 */
	private List filterList;

	@Override
	public List getPreformattedItems()
	{
		return filterList;
	}

	@Override
	public boolean isPreformatted()
	{
		return filterList != null;
	}

	@Override
	public void setPreformattedItems( List output )
	{
		filterList = output;
	}

	@Override
	public void setName(String name)
	{
	}

	@Override
	public int getAvailableSpaceByItem(ur itemstack, int amount)
	{
	    // amount is ignored: when the barrel is empty or holds this type, the whole remaining
	    // count is offered.
	    if (!containsItemType(itemstack) && !canHoldNewItem())
	        return 0;
	    else
	        return getRemainingItemCount();
	}

}
