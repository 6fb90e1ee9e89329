/*
 * Slot whose a check rejects every stack; everything else comes from sr.
 */
package appeng.slot;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotOutput extends sr
{

	public SlotOutput(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(ur itemstack)
	{
		return false;
	}

}
