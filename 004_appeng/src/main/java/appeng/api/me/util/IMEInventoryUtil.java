/*
 * Counts, and extracts, the items of an inventory that match a given stack's type.
 */
package appeng.api.me.util;

import unnamed.ur;

public interface IMEInventoryUtil
{
	int getItemCountByType(ur is);

	ur extractItemsByType(ur is);
}
