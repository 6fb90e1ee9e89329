package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileDrive;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotStorageCells;

import unnamed.qw;

/**
 * The drive's 54 cell slots in six rows of nine, then the player's inventory.
 */
public class ContainerDrive extends AppEngContainer {

	public ContainerDrive(qw ip, TileDrive tile) {
		super(ip, tile);

		for (int x = 0; x < tile.k_(); x++)
			addSlotToContainer(new SlotStorageCells(tile, this, ip.d, x, 8 + (x % 9) * 18, 18 + (x / 9) * 18));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 198 : 122 + (x / 9) * 18));
	}
}
