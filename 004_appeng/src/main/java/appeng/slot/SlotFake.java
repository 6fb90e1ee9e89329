package appeng.slot;

import unnamed.la;
import unnamed.qx;
import unnamed.sr;
import unnamed.ur;

/**
 * Reads and writes its inventory directly at invSlot, the index passed as x.
 */
public class SlotFake extends sr
{
	int invSlot;

	public SlotFake(la inv, int x, int y, int zoff)
	{
		super(inv, x, y, zoff);
		invSlot = x;
	}

	/**
	 * Null clears the slot. A matching stack is topped up but capped at 64, so 60 plus 10 gives
	 * 64.
	 */
	public void addToInv(ur is)
	{
		if (is != null)
		{
			ur is2 = f.a(invSlot);
			if (is2 != null && is2.a(is))
			{
				is2.a += is.a;
				if (is2.a > 64)
					is2.a = 64;
			}
			else
			{
				f.a(invSlot,is.l());
			}
		}
		else
			f.a(invSlot,null);
	}

	/**
	 * Both overrides return true for every argument.
	 */
	@Override
	public boolean a(qx p1)
	{
		return true;
	}

	@Override
	public boolean a(ur p1)
	{
		return true;
	}

	/**
	 * Removes a single item from the displayed stack; never hands out an actual stack.
	 */
	public ur a(int amount)
	{
		ur is2 = f.a(invSlot);
		if (is2!=null)
		{
			is2.a--;
			if (is2.a <= 0)
				f.a(invSlot,null);
		}
		return null;
	}

	@Override
	public void a(qx player, ur itemstack)
	{
	}

	/**
	 * Puts the given stack into the slot.
	 */
	@Override
	public void c(ur stk)
	{
		f.a(invSlot,stk);
	}


}
