/*
 * SlotFake variant that, after addToInv or c stores a stack, caps that slot's a at 1, so repeated
 * adds never raise it.
 */
package appeng.slot;

import unnamed.la;
import unnamed.ur;

public class SlotFakeTypeOnly extends SlotFake
{

	public SlotFakeTypeOnly(la inv, int index, int x, int y)
	{
		super(inv, index, x, y);
	}

	@Override
	public void addToInv(ur is)
	{
		super.addToInv(is);
		ur inSlot = f.a(invSlot);
		if (inSlot != null && inSlot.a > 1)
			inSlot.a = 1;
	}
	
	@Override
	public void c(ur stk)
	{
		super.c(stk);
		ur inSlot = f.a(invSlot);
		if (inSlot != null && inSlot.a > 1)
			inSlot.a = 1;
	}
	
}
