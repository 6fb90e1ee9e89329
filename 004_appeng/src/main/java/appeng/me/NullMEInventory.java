/*
 * An inventory that keeps nothing. Adds and addition estimates hand back the whole stack,
 * extractions return null, and item counts and bytes are zero. Yet it reports one free type, a
 * large remaining count and room for a new item. Nothing in this class adds to Stacks, so
 * getTotalItemTypes reports zero.
 */
package appeng.me;

import appeng.api.me.util.IMEInventory;

import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.ur;

public class NullMEInventory implements IMEInventory
{
	List Stacks = new ArrayList();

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
		return 0;
	}

	@Override
	public int storedItemCount()
	{
		return 0;
	}

	@Override
	public int getRemainingItemTypes()
	{
		// Reports room for one type although nothing is kept, so canHoldNewItem checks pass.
		return 1;
	}

	@Override
	public int getRemainingItemCount()
	{
		// A large fixed figure that stands for unlimited space.
		return 9999999;
	}

	@Override
	public int unusedItemCount()
	{
		return 0;
	}

	@Override
	public boolean canHoldNewItem()
	{
		return true;
	}

	@Override
	public boolean containsItemType(ur i)
	{
		return false;
	}

	@Override
	public void onInventoryChange()
	{
	}

	@Override
	public int getTotalItemTypes()
	{
		return Stacks.size();
	}

	@Override
	public int countOfItemType(ur i)
	{
		return 0;
	}

	@Override
	public ur addItems(ur input)
	{
		// Nothing is stored, so the whole stack is handed back.
		return input;
	}

	@Override
	public ur extractItems(ur request)
	{
		// Nothing is stored, so there is nothing to take.
		return null;
	}

	@Override
	public List getAvailableItems(List out)
	{
		// Returns out as given, adding nothing.
		return out;
	}

	@Override
	public ur getItemsByTypeSlot(int offset)
	{
		return null;
	}

	@Override
	public ur calculateItemAddition(ur stack)
	{
		// The full stack is reported as not fitting, which matches addItems.
		return stack;
	}

	@Override
	public void setUpdateTarget(any e)
	{
	}

	@Override
	public List getPreformattedItems()
	{
		// No filter list, in line with isPreformatted returning false.
		return null;
	}

	@Override
	public void setPreformattedItems(List in)
	{
	}

	@Override
	public boolean isPreformatted()
	{
		return false;
	}

	@Override
	public void setName(String name)
	{
	}

	@Override
	public int getAvailableSpaceByItem(ur i, int maxNeeded)
	{
		return 0;
	}

}
