/*
 * Builds filter slots from the filter inventory handed in rather than from the tile, then the
 * player's 36 slots.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileStorageBus;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotPlayerInv;

import unnamed.la;
import unnamed.qw;

/**
 * The bus's 56 filter slots in seven rows of eight, then the player's inventory.
 */
public class ContainerStorageBus extends AppEngContainer {

	public ContainerStorageBus(qw ip, TileStorageBus tile, la filter) {
		super(ip, tile);

		// Eight per row from y 18: slot 9 lands at x 8, y 36; the count follows filter.k_().
		for (int x = 0; x < filter.k_(); x++)
			addSlotToContainer(new SlotFakeTypeOnly(filter, x, 8 + (x % 8) * 18, 18 + (x / 8) * 18));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 216 : 140 + (x / 9) * 18));
	}
}
