/*
 * Casts each tile to Factorization's IBarrel and calls it, and getFactorizationBarrel wraps the
 * tile in a FactorizationBarrel for IMEInventory use. The constructor throws unless the loader
 * reports Factorization. Every method that casts expects a tile for which isBarrel returned true.
 */
package appeng.proxy;

import appeng.api.me.util.IMEInventory;
import appeng.proxy.helpers.FactorizationBarrel;

import cpw.mods.fml.common.Loader;

import factorization.IBarrel;

import unnamed.any;
import unnamed.ur;

/**
 * Factorization integration: its barrels.
 */
public class ProxyFactorization implements IProxyFactorization
{

	public ProxyFactorization() throws Exception
	{
		if ( !Loader.isModLoaded( "Factorization" ) )
			throw new Exception( "Factorization is not loaded" );
	}

	@Override
	public boolean isBarrel(any te)
	{
		return te instanceof IBarrel;
	}

	@Override
	public IMEInventory getFactorizationBarrel(any te)
	{
		return new FactorizationBarrel( te );
	}

	@Override
	public ur barrelGetItem(any te)
	{
		ur item = ((IBarrel) te).getItem();
		// A barrel with no item gives null; l() is called only on an item that is present.
		return item == null ? null : item.l();
	}

	@Override
	public int barrelGetItemCount(any te)
	{
		return ((IBarrel) te).getItemCount();
	}

	@Override
	public int barrelGetMaxItemCount(any te)
	{
		return ((IBarrel) te).getMaxItemCount();
	}

	@Override
	public void setItemType(any te, ur type)
	{
		((IBarrel) te).setItem( type == null ? null : type.l() );
	}

	@Override
	public void barrelSetCount(any te, int count)
	{
		((IBarrel) te).setItemCount( count );
	}
}
