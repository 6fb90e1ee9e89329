/*
 * Slot accepting a stack only when Util reports it both as a location pattern and as an assembler
 * pattern.
 */
package appeng.slot;

import appeng.api.Util;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotEncodedLocation extends sr
{

	public SlotEncodedLocation(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(ur itemstack)
	{
		if ( Util.isLocationPattern( itemstack ) )
		{
			return Util.isAssemblerPattern( itemstack );
		}
		return false;
	}
}
