// Stand-in for the Minecraft 1.4.7 client of each player, run in-process by the server: while client code
// (a GUI, a client packet handler) runs for a player, the effective side is CLIENT and that player is the
// client's own.
package standin;

import java.util.HashMap;
import java.util.Map;

import unnamed.iq;
import unnamed.qx;

public class Client
{
	public static boolean active;
	public static qx player;
	private static Map views = new HashMap();

	//the player as the client sees itself: the same inventory, world and place; its open container is the one of its GUI
	public static iq view(qx server)
	{
		iq view = (iq) views.get(server);
		if (view == null)
		{
			view = new iq(server.bR);
			views.put(server, view);
		}
		view.bJ = server.bJ;
		view.p = server.p;
		view.t = server.t;
		view.u = server.u;
		view.v = server.v;
		view.aq = server.aq;
		view.sneaking = server.sneaking;
		view.currentScreen = server.currentScreen;
		view.bL = server.currentScreen == null ? view.inventoryContainer : server.currentScreen.inventorySlots;
		return view;
	}

	//runs client code of a player
	public static void run(qx who, Runnable code)
	{
		boolean wasActive = active;
		qx was = player;
		active = true;
		player = who;
		try
		{
			code.run();
		}
		finally
		{
			active = wasActive;
			player = was;
		}
	}

	//runs server code from within client code
	public static void runServer(Runnable code)
	{
		boolean wasActive = active;
		active = false;
		try
		{
			code.run();
		}
		finally
		{
			active = wasActive;
		}
	}
}
