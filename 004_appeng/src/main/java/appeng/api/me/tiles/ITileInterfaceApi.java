package appeng.api.me.tiles;

import java.util.List;

import unnamed.ur;

/**
 * What other mods may ask of an ME interface.
 */
public interface ITileInterfaceApi
{
	int apiCurrentAvailableSpace(ur stack, int MaxNeeded);

	ur apiExtractNetworkItem(ur stack, boolean doExtract);

	ur apiAddNetworkItem(ur stack, boolean doAdd);

	List apiGetNetworkContents();
}
