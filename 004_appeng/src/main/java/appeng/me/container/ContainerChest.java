/*
 * Lays out the chest's cell slot, backed by tile.cellinv, ahead of the player's 36 slots.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileChest;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotStorageCells;

import unnamed.qw;

/**
 * Slot 0 is the chest's cell; the player's inventory follows.
 */
public class ContainerChest extends AppEngContainer {

	public ContainerChest(qw ip, TileChest tile) {
		super(ip, tile);

		addSlotToContainer(new SlotStorageCells(tile.cellinv, this, ip.d, 0, 152, 5));

		// Indices 0-8 form the hotbar at y 222; index 9 starts the rows at 146+18=164.
		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 222 : 146 + (x / 9) * 18));
	}
}
