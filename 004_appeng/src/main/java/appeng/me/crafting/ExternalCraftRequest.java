/*
 * A request met from outside: canTry and requirePattern report false and Craft does nothing, so
 * only markCrafted moves it forward.
 */
package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;

import java.util.Deque;

import unnamed.ur;

public class ExternalCraftRequest extends CraftRequest {

	public ExternalCraftRequest(ur is) {
		super(is);
	}

	public boolean canTry() {
		return false;
	}

	public boolean requirePattern() {
		return false;
	}

	public void Craft(TileController tc, IAssemblerPattern pattern,
			IMEInventory invItemPool, Deque craftingQueue) {

	}

	public void markCrafted() {
		// Parent is saved before super.markCrafted runs. If that call left parent null, the saved
		// parent is marked crafted again and again until its getAmount reaches 0.
		CraftRequest p = parent;
		super.markCrafted();

		if (p != null && parent == null) {
			while (p.getAmount() > 0) {
				p.markCrafted();
			}
		}
	}
}
