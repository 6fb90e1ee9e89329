package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileWireless;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotRangeBooster;
import appeng.slot.SlotWirelessTerminal;

import unnamed.qw;

/**
 * The access point's terminal slot (a terminal put there is linked) and booster slot, then the
 * player's inventory.
 */
public class ContainerWireless extends AppEngContainer {

	public ContainerWireless(qw ip, TileWireless tile) {
		super(ip, tile);

		addSlotToContainer(new SlotWirelessTerminal(tile, 0, 62, 35));
		addSlotToContainer(new SlotRangeBooster(tile, 1, 98, 35));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 142 : 66 + (x / 9) * 18));
	}
}
