package appeng.slot;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotOutput extends sr
{

	public SlotOutput(la inventory, int i, int j, int k)
	{
		super(inventory, i, j, k);
	}

	/**
	 * Returns false for every stack.
	 */
	@Override
	public boolean a(ur itemstack)
	{
		return false;
	}

}
