/*
 * Answers IProxyCC for ComputerCraft; the constructor throws unless Forge's loader reports
 * ComputerCraft.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

/**
 * ComputerCraft integration.
 */
public class ProxyCC implements IProxyCC
{

	public ProxyCC() throws Exception
	{
		if ( !Loader.isModLoaded( "ComputerCraft" ) )
			throw new Exception( "ComputerCraft is not loaded" );
	}
}
