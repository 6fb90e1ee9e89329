package appeng.proxy;

import appeng.api.me.util.IMEInventory;

import unnamed.any;
import unnamed.ur;

public interface IProxyFactorization
{
	boolean isBarrel(any te);

	IMEInventory getFactorizationBarrel(any te);

	/**
	 * A copy of the barrel's item, or null when it holds no type.
	 */
	ur barrelGetItem(any te);

	int barrelGetItemCount(any te);

	int barrelGetMaxItemCount(any te);

	void setItemType(any te, ur type);

	void barrelSetCount(any te, int count);
}
