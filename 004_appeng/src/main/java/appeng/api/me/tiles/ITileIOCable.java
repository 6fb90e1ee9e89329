/*
 * An IO cable tile that hands out its configuration object through getConfiguration.
 */
package appeng.api.me.tiles;

import unnamed.la;

public interface ITileIOCable
{
	la getConfiguration();
}
