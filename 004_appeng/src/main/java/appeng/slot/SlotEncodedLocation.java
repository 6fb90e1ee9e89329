package appeng.slot;

import appeng.api.Util;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotEncodedLocation extends sr
{

	public SlotEncodedLocation(la inventory, int i, int j, int k)
	{
		super(inventory, i, j, k);
	}

	/**
	 * Accepts only stacks passing both isLocationPattern and isAssemblerPattern.
	 */
	@Override
	public boolean a(ur i)
	{
		if ( Util.isLocationPattern( i ) )
		{
			return Util.isAssemblerPattern( i );
		}
		return false;
	}
}
