package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.slot.SlotEncodedPattern;
import appeng.slot.SlotPlayerInv;

import unnamed.any;
import unnamed.la;
import unnamed.qw;

/**
 * The 54 pattern slots of inv in six rows of nine, then the player's inventory. The tile is the
 * assembler the server pages from; the client may pass none.
 */
public class ContainerAssembler extends AppEngContainer {

	public ContainerAssembler(qw ip, any tile, la inv) {
		super(ip, tile);

		for (int x = 0; x < inv.k_(); x++)
			addSlotToContainer(new SlotEncodedPattern(inv, x, 8 + (x % 9) * 18, 18 + (x / 9) * 18));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 198 : 122 + (x / 9) * 18));
	}
}
