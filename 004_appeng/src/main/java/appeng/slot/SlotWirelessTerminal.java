/*
 * Slot that accepts a stack only when both its j() result and its c field equal those of
 * Items.itemWirelessTerminal.
 */
package appeng.slot;

import appeng.api.Items;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotWirelessTerminal extends sr
{

	public SlotWirelessTerminal(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}
	
	/**
	 * only wireless terminals!
	 */
	@Override
	public boolean a(ur itemstack)
	{
		return Items.itemWirelessTerminal.j() == itemstack.j() && itemstack.c == Items.itemWirelessTerminal.c;
	}
}
