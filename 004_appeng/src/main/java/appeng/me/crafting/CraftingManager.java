/*
 * Root request built with a null request; isCrafting answers whether any request in its Prereqs
 * list has the same item type as is.
 */
package appeng.me.crafting;

import appeng.util.Platform;

import java.util.List;

import unnamed.ur;

public class CraftingManager extends CraftRequest {

	public CraftingManager() {
		super(null);
	}

	public boolean isCrafting(ur is) {
		for (CraftRequest cr : (List<CraftRequest>) Prereqs) {
			if (Platform.isSameItemType(is, cr.getRequest())) {
				return true;
			}
		}
		return false;
	}
}
