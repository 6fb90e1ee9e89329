/*
 * Puts the emitter's single type-only slot, index 0 of tile.item, ahead of the player's 36 slots.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileLevelEmitter;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotPlayerInv;

import unnamed.qw;

/**
 * The emitter's one item slot, then the player's inventory.
 */
public class ContainerLevelEmitter extends AppEngContainer {

	public ContainerLevelEmitter(qw ip, TileLevelEmitter tile) {
		super(ip, tile);

		addSlotToContainer(new SlotFakeTypeOnly(tile.item, 0, 26, 38));

		// The hotbar sits at y 142, 58 below the first row at 66+18=84.
		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 142 : 66 + (x / 9) * 18));
	}
}
