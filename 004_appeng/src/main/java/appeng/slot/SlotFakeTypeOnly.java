package appeng.slot;

import unnamed.la;
import unnamed.ur;

/**
 * Like SlotFake, but whatever ends up in the slot is cut down to 1.
 */
public class SlotFakeTypeOnly extends SlotFake
{

	public SlotFakeTypeOnly(la inv, int x, int y, int zoff)
	{
		super(inv, x, y, zoff);
	}

	@Override
	public void addToInv(ur is)
	{
		super.addToInv(is);
		ur is2 = f.a(invSlot);
		if (is2 != null && is2.a > 1)
			is2.a = 1;
	}
	
	@Override
	public void c(ur stk)
	{
		super.c(stk);
		ur is2 = f.a(invSlot);
		if (is2 != null && is2.a > 1)
			is2.a = 1;
	}
	
}
