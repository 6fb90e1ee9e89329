// Stand-in for FML's game registry, written from the project's calls.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.IPlayerTracker;

public class GameRegistry
{
	//emptied on each server start
	public static List playerTrackers = new ArrayList();

	public static void registerPlayerTracker(IPlayerTracker tracker)
	{
		playerTrackers.add(tracker);
	}
}
