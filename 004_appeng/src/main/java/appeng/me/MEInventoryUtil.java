/*
 * Counts items of one type in a backing IMEInventory and extracts them one at a time, or acts as
 * an endless supply when built without a source. The no-argument constructor sets infinite, so
 * every count returns 99999 and every extraction returns a one-item copy of the request. Otherwise
 * both methods scan getAvailableItems and match entries with Platform.isSameItemType.
 */
package appeng.me;

import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ur;

public class MEInventoryUtil implements IMEInventoryUtil
{

	boolean infinite;

	IMEInventory src;

	public MEInventoryUtil(IMEInventory mei)
	{
		src = mei;
	}

	public MEInventoryUtil()
	{
		infinite = true;
	}

	@Override
	public int getItemCountByType(ur is)
	{
		if ( infinite )
			return 99999;

		// Sums every matching entry, e.g. entries of 10 and 5 of one type give 15.
		List aitems = src.getAvailableItems( new ArrayList() );
		int total = 0;

		for (Iterator iterator = aitems.iterator(); iterator.hasNext();)
		{
			ur x = (ur) iterator.next();
			if ( Platform.isSameItemType( x, is ) )
				total += x.a;
		}

		return total;
	}

	@Override
	public ur extractItemsByType(ur is)
	{
		if ( infinite )
		{
			ur tmp = is.l();
			tmp.a = 1;
			return tmp;
		}

		List aitems = src.getAvailableItems( new ArrayList() );
		for (Iterator iterator = aitems.iterator(); iterator.hasNext();)
		{
			ur x = (ur) iterator.next();
			if ( Platform.isSameItemType( x, is ) )
			{
				// Asks the source for a single item of the first matching type; returns null when
				// no entry matches.
				ur req = x.l();
				req.a = 1;
				return src.extractItems( req );
			}
		}

		return null;
	}
}
