/*
 * Plain sr slot tagged with ISlotPlayerSide, adding no behaviour itself.
 */
package appeng.slot;

import unnamed.la;
import unnamed.sr;

public class SlotPlayerInv extends sr implements ISlotPlayerSide
{

	public SlotPlayerInv(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

}
