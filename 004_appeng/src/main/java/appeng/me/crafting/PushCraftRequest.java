/*
 * Pulls items matching the request out of the pool and pushes them into an IPushable target, one
 * per loop turn. When nothing can be pulled, it asks the controller for a prerequisite instead,
 * and any leftovers go back to the pool.
 */
package appeng.me.crafting;

import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.MEInventoryUtil;
import appeng.me.tile.TileController;

import java.util.Deque;

import unnamed.ur;

public class PushCraftRequest extends CraftRequest {

	IPushable target;

	public PushCraftRequest(ur is, IPushable target) {
		super(is);
		this.target = target;
	}

	@Override
	public void Craft(TileController tc, IAssemblerPattern pattern,
			IMEInventory invItemPool, Deque craftingQueue) {
		MEInventoryUtil iu = new MEInventoryUtil(invItemPool);

		// The test runs before the decrement, so values 32 down to 0 each pass: at most 33 turns,
		// after which the request is left partly done.
		int max_pushes = 32;
		while (req.a > 0) {
			if (max_pushes-- < 0) {
				return;
			}

			ur is = iu.extractItemsByType(req);
			// With nothing extracted, a request for ps, with ps.a set to 1, goes to the controller
			// and this pass ends.
			if (is == null && canRequestPrereqs()) {
				ur ps = req.l();
				ps.a = 1;

				requestedPreReqs(tc.craftingRequest(ps));
				return;
			}

			// If useMEEnergy(2) fails, is keeps the extracted items and they are returned to the
			// pool below.
			if (tc.useMEEnergy(2)) {
				is = target.pushItem(is);
			}

			// Whatever is left over is returned to the pool, and the method exits without marking
			// this turn crafted.
			if (is != null) {
				invItemPool.addItems(is);
				return;
			}

			markCrafted();
		}
	}

	public boolean requirePattern() {
		return false;
	}
}
