package appeng.api.me.tiles;

import java.util.List;

/**
 * Named settings with text values, changed from the GUI and sent with the tile.
 */
public interface IConfigureableTile
{
	List getConfigurations();

	String getConfiguration(String name);

	String setConfiguration(String name, String value);

	String nextConfiguration(String name);

	List getConfiguationOptions(String name);
}
