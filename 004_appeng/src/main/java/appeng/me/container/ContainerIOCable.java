/*
 * Builds the filter slots from the bus's configuration inventory, ahead of the player's 36 slots,
 * for any ITileIOCable tile.
 */
package appeng.me.container;

import appeng.api.me.tiles.ITileIOCable;
import appeng.gui.AppEngContainer;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotPlayerInv;

import unnamed.any;
import unnamed.la;
import unnamed.qw;

/**
 * The bus's 8 filter slots in two rows of four, then the player's inventory.
 */
public class ContainerIOCable extends AppEngContainer {

	public ContainerIOCable(qw ip, ITileIOCable tile) {
		super(ip, (any) tile);

		la filter = tile.getConfiguration();
		// Four per row from x 52: slot 5 lands at 52+18=70, y 26+18=44.
		for (int x = 0; x < filter.k_(); x++)
			addSlotToContainer(new SlotFakeTypeOnly(filter, x, 52 + (x % 4) * 18, 26 + (x / 4) * 18));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 142 : 66 + (x / 9) * 18));
	}
}
