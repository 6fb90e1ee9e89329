package appeng.api.me.tiles;

import unnamed.ur;

public interface IPushable
{
	/**
	 * Returns what could not be pushed, or null.
	 */
	ur pushItem(ur out);
}
