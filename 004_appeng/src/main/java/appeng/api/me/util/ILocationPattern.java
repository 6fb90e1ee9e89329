/*
 * A pattern that stores one world location, set from three ints and read back as a WorldCoord.
 */
package appeng.api.me.util;

import appeng.api.WorldCoord;

public interface ILocationPattern
{
	WorldCoord getLocation();

	void setLocation(int x, int y, int z);
}
