/*
 * Slot with no behaviour of its own beyond sr.
 */
package appeng.slot;

import unnamed.la;
import unnamed.sr;

public class SlotDisabled extends sr
{


	public SlotDisabled(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

}
