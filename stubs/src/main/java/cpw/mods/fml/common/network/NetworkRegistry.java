// Stand-in for FML's network registry, written from the project's calls: GUI handlers by mod, connection
// handlers, and packet handlers by channel and side.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;

public class NetworkRegistry
{
	private static NetworkRegistry instance = new NetworkRegistry();
	private Map guiHandlers = new HashMap();
	public List connectionHandlers = new ArrayList();
	private Map serverChannels = new HashMap();
	private Map clientChannels = new HashMap();

	public static NetworkRegistry instance()
	{
		return instance;
	}

	//forgets everything; on each server start
	public static void reset()
	{
		instance = new NetworkRegistry();
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return (IGuiHandler) guiHandlers.get(mod);
	}

	public void registerConnectionHandler(IConnectionHandler handler)
	{
		connectionHandlers.add(handler);
	}

	public void registerChannel(IPacketHandler handler, String channel, Side side)
	{
		Map channels = side == Side.SERVER ? serverChannels : clientChannels;
		List handlers = (List) channels.get(channel);
		if (handlers == null)
		{
			handlers = new ArrayList();
			channels.put(channel, handlers);
		}
		handlers.add(handler);
	}

	//the handlers of a channel on a side
	public List getHandlers(String channel, Side side)
	{
		List handlers = (List) (side == Side.SERVER ? serverChannels : clientChannels).get(channel);
		return handlers == null ? new ArrayList() : handlers;
	}
}
