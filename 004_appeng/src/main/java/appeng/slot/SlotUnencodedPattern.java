package appeng.slot;

import appeng.api.Util;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotUnencodedPattern extends sr
{

	public SlotUnencodedPattern(la inventory, int i, int j, int k)
	{
		super(inventory, i, j, k);
	}

	/**
	 * Accepts assembler patterns only while unencoded, the opposite of SlotEncodedPattern.
	 */
	@Override
	public boolean a(ur i)
	{
		if ( Util.isAssemblerPattern( i ))
		{
			return !Util.getAssemblerPattern( i ).isEncoded();
		}
		return false;
	}

}
