/*
 * Exposes a list of assembler patterns as an inventory that holds nothing itself: byte and count
 * queries report zero, nothing can be added, and each pattern's output is listed as an available
 * item. Item lookups and listings walk the shared patterns list in order, using
 * Crafting.findRecipe or Platform.isSameItem to match. Extracting never hands items back. When a
 * pattern matches, the request goes to the controller's crafting queue and the call returns null.
 */
package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.List;

import unnamed.any;
import unnamed.ur;

public class CraftingInventory implements IMEInventory {

	protected List patterns;
	protected TileController controller;

	public CraftingInventory(TileController tileController, List pat) {
		patterns = pat;
		controller = tileController;
	}

	@Override
	public void setUpdateTarget(any target) {

	}

	@Override
	public int getTotalItemTypes() {
		return patterns.size();
	}

	@Override
	public int Priority() {
		return -10;
	}

	@Override
	public int totalBytes() {
		return 0;
	}

	@Override
	public int freeBytes() {
		return 0;
	}

	@Override
	public int usedBytes() {
		return 0;
	}

	@Override
	public int storedItemTypes() {
		return 1;
	}

	@Override
	public int storedItemCount() {
		return 0;
	}

	@Override
	public int getRemainingItemTypes() {
		return 0;
	}

	@Override
	public int getRemainingItemCount() {
		return 0;
	}

	@Override
	public int unusedItemCount() {
		return 0;
	}

	@Override
	public boolean canHoldNewItem() {
		return false;
	}

	@Override
	public boolean containsItemType(ur i) {
		// True exactly when some pattern matches i, even though countOfItemType always reports 0
		// for it.
		return Crafting.findRecipe(patterns, i) != null;
	}

	@Override
	public void onInventoryChange() {
	}

	@Override
	public int countOfItemType(ur i) {
		return 0;
	}

	@Override
	public ur addItems(ur input) {
		// No field changes here, so the inventory keeps nothing; the caller gets input.l() back.
		return input.l();
	}

	@Override
	public ur extractItems(ur request) {

		// The controller is only asked to craft when a pattern matches, and both paths return
		// null, so the caller never receives items from this call.
		IAssemblerPattern pat = Crafting.findRecipe(patterns, request);
		if (pat != null) {
			controller.addCrafting(request);
		}

		return null;
	}

	@Override
	public List getAvailableItems(List items) {
		// Outputs are appended to the caller's own list, which is also returned. Each duplicate
		// check takes a fresh snapshot of items, so two patterns with the same output add only one
		// entry. Outputs that are null are skipped.
		for (Object pp : patterns.toArray()) {
			boolean found = false;
			IAssemblerPattern p = (IAssemblerPattern) (pp);
			ur t = p.getOutput();
			if (t != null) {
				t.a = 0;

				for (Object o : items.toArray()) {
					ur cmp = (ur) o;
					if (Platform.isSameItem(t, cmp)) {
						found = true;
						break;
					}
				}
				if (!found) {
					items.add(t);
				}
			}
		}

		return items;
	}

	@Override
	public ur getItemsByTypeSlot(int offset) {
		// Counts positions through the patterns, so offset 2 yields the third pattern's output. A
		// negative offset, or one at or past the list size, falls through to null.
		int index = 0;
		for (Object pp : patterns.toArray()) {
			if (index == offset) {
				IAssemblerPattern p = (IAssemblerPattern) (pp);
				ur t = p.getOutput();
				t.a = 0;
				return t;
			}
			index++;
		}
		return null;
	}

	@Override
	public ur calculateItemAddition(ur stack) {
		return stack.l();
	}

	@Override
	public List getPreformattedItems() {
		return null;
	}

	@Override
	public boolean isPreformatted() {
		return false;
	}

	@Override
	public void setName(String name) {
	}

	@Override
	public void setPreformattedItems(List in) {
	}

	@Override
	public int getAvailableSpaceByItem(ur i, int maxNeeded) {
		return 0;
	}
}
