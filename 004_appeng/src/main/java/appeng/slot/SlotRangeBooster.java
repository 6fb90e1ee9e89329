/*
 * Slot whose a check accepts a stack only when Platform.isSameItemType matches it against
 * Materials.matWirelessBooster.
 */
package appeng.slot;

import appeng.api.Materials;
import appeng.util.Platform;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotRangeBooster extends sr
{

	public SlotRangeBooster(la iinventory, int index, int x, int y)
	{
		super(iinventory, index, x, y);
	}

	@Override
	public boolean a(ur itemstack)
	{
		if (Platform.isSameItemType(itemstack, Materials.matWirelessBooster))
			return true;
		return false;
	}
}
