package appeng.slot;

import appeng.api.Util;
import appeng.gui.AppEngContainer;

import unnamed.la;
import unnamed.qx;
import unnamed.rq;
import unnamed.ur;

/**
 * cparent is p cast, so a container that is not an AppEngContainer fails at construction.
 */
public class SlotStorageCells extends SlotRapid
{
	AppEngContainer cparent;
	
	public SlotStorageCells(la iinventory, rq p, qx player, int i, int j, int k)
	{
		super(p, player, iinventory, i, j, k);
		cparent = (AppEngContainer) p;
	}

	/**
	 * Accepts only what Util.isCell approves.
	 */
	@Override
	public boolean a(ur i)
	{
		return Util.isCell(i);
	}
}
