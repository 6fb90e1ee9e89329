// Stand-in for FML's packet dispatcher, written from the project's calls: a packet goes in-process, at
// once, to the handlers of its channel on the other side.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.Iterator;

import cpw.mods.fml.relauncher.Side;

import standin.Client;

import unnamed.ce;
import unnamed.di;

public class PacketDispatcher
{
	private static final ce connection = new ce();

	//from the client of the player whose client code runs now
	public static void sendPacketToServer(di packet)
	{
		final Player from = (Player) Client.player;
		final di p = packet;
		Client.runServer(new Runnable()
		{
			public void run()
			{
				for (Iterator it = new ArrayList(NetworkRegistry.instance().getHandlers(p.a, Side.SERVER)).iterator(); it.hasNext();)
					((IPacketHandler) it.next()).onPacketData(connection, p, from);
			}
		});
	}

	//to the client of the player, which sees itself as Client.view of it
	public static void sendPacketToPlayer(di packet, Player player)
	{
		final Player to = Client.view((unnamed.qx) player);
		final di p = packet;
		Client.run((unnamed.qx) player, new Runnable()
		{
			public void run()
			{
				for (Iterator it = new ArrayList(NetworkRegistry.instance().getHandlers(p.a, Side.CLIENT)).iterator(); it.hasNext();)
					((IPacketHandler) it.next()).onPacketData(connection, p, to);
			}
		});
	}
}
