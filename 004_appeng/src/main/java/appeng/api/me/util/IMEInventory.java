package appeng.api.me.util;

import java.util.List;

import unnamed.any;
import unnamed.ur;

/**
 * A store of items counted by type, such as a storage cell or a whole network.
 */
public interface IMEInventory
{
	int Priority();

	int totalBytes();

	int freeBytes();

	int usedBytes();

	int storedItemTypes();

	int storedItemCount();

	int getRemainingItemTypes();

	int getRemainingItemCount();

	int unusedItemCount();

	boolean canHoldNewItem();

	boolean containsItemType(ur i);

	void onInventoryChange();

	int getTotalItemTypes();

	int countOfItemType(ur i);

	/**
	 * Returns what did not fit, or null.
	 */
	ur addItems(ur input);

	/**
	 * Returns what could be taken of the request, or null.
	 */
	ur extractItems(ur request);

	List getAvailableItems(List out);

	ur getItemsByTypeSlot(int offset);

	ur calculateItemAddition(ur stack);

	void setUpdateTarget(any e);

	List getPreformattedItems();

	void setPreformattedItems(List in);

	boolean isPreformatted();

	void setName(String name);

	int getAvailableSpaceByItem(ur i, int maxNeeded);
}
