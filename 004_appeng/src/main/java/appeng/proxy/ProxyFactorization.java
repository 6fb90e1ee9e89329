package appeng.proxy;

import appeng.api.me.util.IMEInventory;
import appeng.proxy.helpers.FactorizationBarrel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.any;
import unnamed.ur;

/**
 * Factorization integration: its barrels, reached by reflection.
 */
public class ProxyFactorization implements IProxyFactorization
{

	private Class barrel;
	private Field item;
	private Method getItemCount;
	private Method setItemCount;
	private Method getMaxSize;

	public ProxyFactorization() throws Exception
	{
		// these lookups fail when Factorization is not installed
		barrel = Class.forName( "factorization.common.TileEntityBarrel" );
		item = barrel.getField( "item" );
		getItemCount = barrel.getMethod( "getItemCount" );
		setItemCount = barrel.getMethod( "setItemCount", int.class );
		getMaxSize = barrel.getMethod( "getMaxSize" );
	}

	private Object call(Method m, any te, Object... args)
	{
		try
		{
			return m.invoke( te, args );
		}
		catch (Exception err)
		{
			throw new RuntimeException( err );
		}
	}

	@Override
	public boolean isBarrel(any te)
	{
		return barrel.isInstance( te );
	}

	@Override
	public IMEInventory getFactorizationBarrel(any te)
	{
		return new FactorizationBarrel( te );
	}

	@Override
	public ur barrelGetItem(any te)
	{
		try
		{
			ur i = (ur) item.get( te );
			return i == null ? null : i.l();
		}
		catch (IllegalAccessException err)
		{
			throw new RuntimeException( err );
		}
	}

	@Override
	public int barrelGetItemCount(any te)
	{
		return (Integer) call( getItemCount, te );
	}

	@Override
	public int barrelGetMaxItemCount(any te)
	{
		return (Integer) call( getMaxSize, te );
	}

	@Override
	public void setItemType(any te, ur type)
	{
		try
		{
			item.set( te, type == null ? null : type.l() );
		}
		catch (IllegalAccessException err)
		{
			throw new RuntimeException( err );
		}
	}

	@Override
	public void barrelSetCount(any te, int count)
	{
		call( setItemCount, te, count );
	}
}
