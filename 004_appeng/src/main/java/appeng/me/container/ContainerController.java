package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;
import appeng.slot.SlotPlayerInv;

import unnamed.qw;

/**
 * Only the player's inventory; the status lines come from the tile.
 */
public class ContainerController extends AppEngContainer {

	public ContainerController(qw ip, TileController tile) {
		super(ip, tile);

		// Three rows from y 94, the hotbar 58 below them.
		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 152 : 76 + (x / 9) * 18));
	}
}
