/*
 * Slot whose two a overrides both return false for any player and any stack.
 */
package appeng.slot;

import unnamed.la;
import unnamed.qx;
import unnamed.sr;
import unnamed.ur;

public class SlotInaccessable extends sr
{

	public SlotInaccessable(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(qx entityplayer)
	{
		return false;
	}

	@Override
	public boolean a(ur itemstack)
	{
		return false;
	}

}
