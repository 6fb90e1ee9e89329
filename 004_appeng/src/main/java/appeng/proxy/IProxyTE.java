/*
 * Thermal Expansion calls; ProxyTE sends each pulverizer recipe there with its energy.
 */
package appeng.proxy;

import unnamed.ur;

public interface IProxyTE
{
	void addPulverizerRecipe(int energy, ur in, ur out);
}
