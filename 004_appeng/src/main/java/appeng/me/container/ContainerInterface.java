package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileInterface;
import appeng.slot.SlotEncodedPattern;
import appeng.slot.SlotFake;
import appeng.slot.SlotOutput;
import appeng.slot.SlotPlayerInv;

import unnamed.qw;

/**
 * "Export Config" (what the interface keeps stocked, in amounts), "Exported Items" (what it
 * holds) and "Processing" (its patterns), then the player's inventory.
 */
public class ContainerInterface extends AppEngContainer {

	public ContainerInterface(qw ip, TileInterface tile) {
		super(ip, tile);

		for (int x = 0; x < tile.Exports.k_(); x++)
			addSlotToContainer(new SlotFake(tile.Exports, x, 8 + (x % 4) * 18, 34 + (x / 4) * 18));

		for (int x = 0; x < tile.k_(); x++)
			addSlotToContainer(new SlotOutput(tile, x, 96 + (x % 4) * 18, 34 + (x / 4) * 18));

		for (int x = 0; x < tile.Crafting.k_(); x++)
			addSlotToContainer(new SlotEncodedPattern(tile.Crafting, x, 8 + x * 18, 84));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 172 : 96 + (x / 9) * 18));
	}
}
