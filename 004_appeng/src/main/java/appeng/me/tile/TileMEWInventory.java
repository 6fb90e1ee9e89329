/*
 * Tile with a fixed-size slot array implementing la, saved under keys "#0" to "#size-1" along with
 * rotation under "r". Its d() override also refreshes every AppEngContainer, belonging to a player
 * near the tile, whose getTile is this tile.
 */
package appeng.me.tile;

import appeng.gui.AppEngContainer;
import appeng.util.Platform;

import java.util.Iterator;
import java.util.List;

import unnamed.aoe;
import unnamed.bq;
import unnamed.la;
import unnamed.qx;
import unnamed.ur;

public abstract class TileMEWInventory extends TileME implements la {

	int size;
	int rotation;

	protected ur[] inv;

	public TileMEWInventory(int size) {
		this.size = size;
		inv = new ur[size];
	}

	@Override
	public ur a(int slot) {
		return inv[slot];
	}

	/**
	 * If stack.a is at most amount, the whole stack is returned and the slot cleared; otherwise
	 * stack.a(amount) is returned and the slot keeps its stack. An empty slot returns null.
	 */
	@Override
	public ur a(int slot, int amount) {
		if (inv[slot] != null) {
			ur stack = a(slot);
			ur newStack = null;

			if (stack.a <= amount) {
				newStack = stack;
				inv[slot] = null;
			} else
				newStack = stack.a(amount);

			k.i(l, m, n);
			return newStack;
		}
		return null;
	}

	@Override
	public ur a_(int slot) {
		return null;
	}

	@Override
	public void a(int slot, ur stack) {
		inv[slot] = stack;
		k.i(l, m, n);
	}

	@Override
	public void d() {
		super.d();
		updateViewingParty();
		k.i(l, m, n);
	}

	/**
	 * Runs only on the server and scans a box reaching 5 past each side of (l, m, n) and one block
	 * wider on the upper sides.
	 */
	void updateViewingParty() {
		if (Platform.isServer()) {
			float range = 5;
			List entities = k.a(qx.class, aoe.a().a(l
					- range, m - range, n - range, l + 1 + range, m + 1 + range,
					n + 1 + range));

			for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
				qx player = (qx) iterator.next();
				if (player.bL instanceof AppEngContainer) {
					AppEngContainer aec = (AppEngContainer) player.bL;
					if (aec.getTile() == this)
						aec.updateClient();
				}
			}
		}
	}

	@Override
	public int c() {
		return 64;
	}

	@Override
	public boolean a_(qx player) {
		return true;
	}

	public void l_() {
	}

	public void f() {
	}

	@Override
	public void b(bq tag) {
		super.b(tag);

		tag.a("r", rotation);

		for (int x = 0; x < size; x++) {
			bq compound = new bq();
			if (inv[x] != null)
				inv[x].b(compound);
			tag.a("#" + x, compound);
		}
	}

	@Override
	public void a(bq tag) {
		super.a(tag);

		rotation = tag.e("r");

		// A slot whose compound comes back null keeps its current stack.
		for (int x = 0; x < size; x++) {
			bq compound = tag.l("#" + x);
			if (compound != null)
				inv[x] = ur.a(compound);
		}

	}

	@Override
	public int k_() {
		return size;
	}

}
