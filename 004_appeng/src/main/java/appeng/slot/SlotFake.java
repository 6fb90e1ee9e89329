package appeng.slot;

import unnamed.la;
import unnamed.qx;
import unnamed.sr;
import unnamed.ur;

/**
 * Reads and writes its inventory directly at invSlot, the index it is given.
 */
public class SlotFake extends sr
{
	int invSlot;

	public SlotFake(la inv, int index, int x, int y)
	{
		super(inv, index, x, y);
		invSlot = index;
	}

	/**
	 * Null clears the slot. A matching stack is topped up but capped at 64, so 60 plus 10 gives
	 * 64.
	 */
	public void addToInv(ur is)
	{
		if (is != null)
		{
			ur inSlot = f.a(invSlot);
			if (inSlot != null && inSlot.a(is))
			{
				inSlot.a += is.a;
				if (inSlot.a > 64)
					inSlot.a = 64;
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
	public boolean a(qx player)
	{
		return true;
	}

	@Override
	public boolean a(ur itemstack)
	{
		return true;
	}

	/**
	 * Removes a single item from the displayed stack; never hands out an actual stack.
	 */
	public ur a(int amount)
	{
		ur inSlot = f.a(invSlot);
		if (inSlot!=null)
		{
			inSlot.a--;
			if (inSlot.a <= 0)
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
