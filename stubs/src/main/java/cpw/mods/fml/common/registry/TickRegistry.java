// Stand-in for FML's tick registry, written from the project's calls: server tick handlers, each run at the
// end of every server tick.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry
{
	public static List serverHandlers = new ArrayList();

	public static void registerTickHandler(ITickHandler handler, Side side)
	{
		if (side == Side.SERVER)
			serverHandlers.add(handler);
	}
}
