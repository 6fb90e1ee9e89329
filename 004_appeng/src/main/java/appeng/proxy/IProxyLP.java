/*
 * Request-pipe checks and inventory views, answered for Logistics Pipes by ProxyLP.
 */
package appeng.proxy;

import appeng.api.me.util.IMEInventory;

import unnamed.any;

public interface IProxyLP
{
	boolean isRequestPipe(any te);

	IMEInventory getInv(any te);
}
