package appeng.slot;

import appeng.api.Util;
import appeng.gui.AppEngContainer;

import unnamed.la;
import unnamed.qx;
import unnamed.rq;
import unnamed.ur;

/**
 * cparent is parent cast, so a container that is not an AppEngContainer fails at construction.
 */
public class SlotStorageCells extends SlotRapid
{
	AppEngContainer cparent;
	
	public SlotStorageCells(la iinventory, rq parent, qx player, int index, int x, int y)
	{
		super(parent, player, iinventory, index, x, y);
		cparent = (AppEngContainer) parent;
	}

	/**
	 * Accepts only what Util.isCell approves.
	 */
	@Override
	public boolean a(ur itemstack)
	{
		return Util.isCell(itemstack);
	}
}
