package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePreformatter;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotStorageCells;

import unnamed.qw;

/**
 * Slot 0 is the cell, then the 64 type slots in eight rows of eight, then the player's inventory.
 */
public class ContainerPreformatter extends AppEngContainer {

	public TilePreformatter tileEntity;

	public ContainerPreformatter(qw ip, TilePreformatter tile) {
		super(ip, tile);
		tileEntity = tile;

		addSlotToContainer(new SlotStorageCells(tile.cellinv, this, ip.d, 0, 152, 40));

		for (int x = 0; x < tile.types.k_(); x++)
			addSlotToContainer(new SlotFakeTypeOnly(tile.types, x, 8 + (x % 8) * 18, 40 + (x / 8) * 18));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 256 : 180 + (x / 9) * 18));
	}
}
