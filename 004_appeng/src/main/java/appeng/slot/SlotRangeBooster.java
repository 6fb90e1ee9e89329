package appeng.slot;

import appeng.api.Materials;
import appeng.util.Platform;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotRangeBooster extends sr
{

	public SlotRangeBooster(la iinventory, int i, int j, int k)
	{
		super(iinventory, i, j, k);
	}

	/**
	 * Matches by item type against matWirelessBooster only.
	 */
	@Override
	public boolean a(ur i)
	{
		if (Platform.isSameItemType(i, Materials.matWirelessBooster))
			return true;
		return false;
	}
}
