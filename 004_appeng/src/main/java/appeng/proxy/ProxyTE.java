/*
 * Answers IProxyTE for Thermal Expansion by adding pulverizer recipes to its Pulverizer. The
 * constructor throws unless the loader reports ThermalExpansion.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

import thermalexpansion.Pulverizer;

import unnamed.ur;

/**
 * Thermal Expansion integration: pulverizer recipes.
 */
public class ProxyTE implements IProxyTE
{

	public ProxyTE() throws Exception
	{
		if ( !Loader.isModLoaded( "ThermalExpansion" ) )
			throw new Exception( "Thermal Expansion is not loaded" );
	}

	@Override
	public void addPulverizerRecipe(int energy, ur in, ur out)
	{
		Pulverizer.addRecipe( energy, in, out );
	}
}
