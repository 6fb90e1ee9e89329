/*
 * Recipe and energy-net calls that ProxyIC2 passes on to IndustrialCraft 2.
 */
package appeng.proxy;

import appeng.common.AppEngTile;

import unnamed.ur;

public interface IProxyIC2
{
	void addMaceratorRecipe(ur in, ur out);

	void addCompressorRecipe(ur in, ur out);

	void addToEnergyNet(AppEngTile te);

	void removeFromEnergyNet(AppEngTile te);
}
