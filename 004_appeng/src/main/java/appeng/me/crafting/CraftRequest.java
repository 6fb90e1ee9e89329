package appeng.me.crafting;

import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import unnamed.InventoryCrafting;
import unnamed.ur;

/**
 * An order for req.a items. Prereqs are the orders it waits for; parent is the order waiting for
 * this one. Each item done is marked crafted, and at zero the order leaves its parent.
 */
public class CraftRequest implements ICraftRequest {

	protected List Prereqs = new ArrayList();
	protected CraftRequest parent;
	protected ur req;

	/**
	 * The stack is copied, so several orders made from one stack count down apart.
	 */
	public CraftRequest(ur is) {
		req = is == null ? null : is.l();
	}

	public ur getRequest() {
		return req;
	}

	public int getAmount() {
		return req == null ? 0 : req.a;
	}

	public void markCrafted() {
		if (req != null && req.a > 0)
			req.a--;

		if (getAmount() <= 0 && parent != null) {
			parent.Prereqs.remove(this);
			parent = null;
		}
	}

	/**
	 * Only an order that waits for no other order is tried.
	 */
	public boolean canTry() {
		return Prereqs.isEmpty();
	}

	public boolean requirePattern() {
		return true;
	}

	/**
	 * Sub-orders stop 8 levels down, so recipes that need each other cannot order without end.
	 */
	public boolean canRequestPrereqs() {
		int depth = 0;
		for (CraftRequest p = parent; p != null; p = p.parent)
			depth++;
		return depth < 8;
	}

	/**
	 * Null, as the controller answers for an item nothing can craft, is ignored.
	 */
	public void requestedPreReqs(ICraftRequest cr) {
		if (cr instanceof CraftRequest) {
			CraftRequest r = (CraftRequest) cr;
			r.parent = this;
			Prereqs.add(r);
		}
	}

	/**
	 * Crafts with the pattern from the pool's items into the pool: once, and once more for each
	 * accelerator of the pattern's cluster. Missing ingredients are ordered, enough for every
	 * craft still to do, and the order waits for them; nothing is taken meanwhile.
	 */
	public void Craft(TileController tc, IAssemblerPattern pattern,
			IMEInventory invItemPool, Deque craftingQueue) {
		IAssemblerCluster ac = pattern.getCluster();
		int crafts = 1 + (ac instanceof AssemblerCluster ? ((AssemblerCluster) ac).accelerators : 0);

		while (crafts-- > 0 && getAmount() > 0) {
			ur out = pattern.getOutput();

			// The result must fit before anything is taken.
			if (out == null || out.a <= 0 || invItemPool.calculateItemAddition(out) != null)
				return;

			List missing = new ArrayList();
			InventoryCrafting ci = pattern.getCraftingInv(invItemPool, missing, null);

			if (ci == null) {
				if (canRequestPrereqs()) {
					int times = (getAmount() + out.a - 1) / out.a;
					for (Iterator i = missing.iterator(); i.hasNext();) {
						ur need = ((ur) i.next()).l();
						need.a *= times;
						requestedPreReqs(tc.craftingRequest(need));
					}
				}
				return;
			}

			invItemPool.addItems(out.l());
			tc.onInventoryChange();

			for (int x = 0; x < out.a; x++) {
				if (getAmount() > 0)
					markCrafted();
				itemArrived(out, craftingQueue);
			}
		}
	}

	/**
	 * An item made counts off the first order that waits for such an item from outside.
	 */
	void itemArrived(ur out, Deque craftingQueue) {
		for (Iterator i = craftingQueue.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof ExternalCraftRequest) {
				CraftRequest w = (CraftRequest) o;
				if (w.getAmount() > 0 && Platform.isSameItem(w.getRequest(), out)) {
					w.markCrafted();
					return;
				}
			}
		}
	}
}
