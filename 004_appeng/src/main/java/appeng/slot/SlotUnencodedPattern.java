/*
 * Slot accepting only assembler patterns whose decoded pattern is not yet encoded, the reverse of
 * SlotEncodedPattern's check.
 */
package appeng.slot;

import appeng.api.Util;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotUnencodedPattern extends sr
{

	public SlotUnencodedPattern(la inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(ur itemstack)
	{
		if ( Util.isAssemblerPattern( itemstack ))
		{
			return !Util.getAssemblerPattern( itemstack ).isEncoded();
		}
		return false;
	}

}
