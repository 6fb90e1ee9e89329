package appeng.common;

import appeng.api.WorldCoord;

import unnamed.yc;

/**
 * A spot whose grid is rebuilt on the next server tick.
 */
public class MEUpdateRequest
{
	public yc world;
	public WorldCoord coord;

	public MEUpdateRequest(yc w, WorldCoord wc)
	{
		world = w;
		coord = wc;
	}
}
