package appeng.proxy;

import appeng.api.me.util.IMEInventory;

import cpw.mods.fml.common.Loader;

import unnamed.any;

/**
 * Logistics Pipes integration. The mod has no view of a request pipe as an IMEInventory (as
 * FactorizationBarrel is for barrels), so no tile counts as a request pipe yet.
 */
public class ProxyLP implements IProxyLP
{

	public ProxyLP() throws Exception
	{
		if ( !Loader.isModLoaded( "LogisticsPipes" ) )
			throw new Exception( "Logistics Pipes is not loaded" );
	}

	@Override
	public boolean isRequestPipe(any te)
	{
		return false;
	}

	@Override
	public IMEInventory getInv(any te)
	{
		return null;
	}
}
