/*
 * Holds the mod's shared teleport state in static fields and starts it up. init registers an
 * EventHandler on the Forge event bus, registers each chat command, loads the warp and home lists
 * from disk, then reads the home limit from the config. The commands reach this state through
 * ServerProxy, which inherits these statics, so every command works on the same maps and lists.
 * Warp and home lookups are linear scans, matching by name and, for homes, also by owner.
 */
package alsavio.teleport;

import alsavio.core.io.ObjectSaveFile;
import alsavio.teleport.command.Back;
import alsavio.teleport.command.DelHome;
import alsavio.teleport.command.DelWarp;
import alsavio.teleport.command.Home;
import alsavio.teleport.command.N;
import alsavio.teleport.command.SetHome;
import alsavio.teleport.command.SetSpawn;
import alsavio.teleport.command.SetWarp;
import alsavio.teleport.command.Spawn;
import alsavio.teleport.command.Summon;
import alsavio.teleport.command.Top;
import alsavio.teleport.command.Warp;
import alsavio.teleport.command.Y;
import alsavio.teleport.tool.EventHandler;
import alsavio.teleport.tool.WarpPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {
	/**
	 * Keyed by player.bR; holds the Location a player left from, which /back returns to.
	 */
	public static HashMap	lastLocation	= new HashMap();
	public static ArrayList	warpLocation	= new ArrayList();
	public static ArrayList	homeLocation	= new ArrayList();
	/**
	 * Both request maps are keyed by the receiving player's bR and hold the sender's bR; Y and N
	 * consume the entries.
	 */
	public static HashMap	warpRequest		= new HashMap();
	public static HashMap	summonRequest	= new HashMap();

	public static ObjectSaveFile	warpSaveFile	=
			new ObjectSaveFile("./alsavio/teleport/", "WarpPointData.dat", warpLocation);
	public static ObjectSaveFile	homeSaveFile	=
			new ObjectSaveFile("./alsavio/teleport/", "HomeData.dat", homeLocation);

	/**
	 * Holds 3 until config runs; SetHome calls config again before each use.
	 */
	public static int	homeLimite	= 3;

	public void init() {
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		registerCommands();
		loadFile();
		config();
	}

	public static void config() {
		Configuration config = new Configuration(new File("./alsavio/teleport/config.cfg"));
		config.load();
		// Removes the block, general and item categories if present, so save writes none of them.
		if (config.categories.containsKey("block")) config.categories.remove("block");
		if (config.categories.containsKey("general")) config.categories.remove("general");
		if (config.categories.containsKey("item")) config.categories.remove("item");
		// Integer.parseInt throws NumberFormatException on a non-numeric value, which propagates
		// out of config.
		homeLimite = Integer.parseInt(config.get("Number of Home", "Limite", "3").value);
		config.save();
	}

	private void registerCommands() {
		new Warp().register();
		new Summon().register();
		new Y().register();
		new N().register();
		new SetWarp().register();
		new Back().register();
		new SetSpawn().register();
		new Spawn().register();
		new SetHome().register();
		new Home().register();
		new Top().register();
		new DelHome().register();
		new DelWarp().register();
	}

	private void loadFile() {
		warpSaveFile.readFile();
		homeSaveFile.readFile();
		// Null data leaves the empty initial lists in place.
		if (warpSaveFile.data != null) warpLocation = (ArrayList) warpSaveFile.data;
		if (homeSaveFile.data != null) homeLocation = (ArrayList) homeSaveFile.data;
	}

	public static WarpPoint getWarpPoint(String name) {
		for (int i = 0; i < warpLocation.size(); i++) {
			WarpPoint point = (WarpPoint) warpLocation.get(i);
			if (point.name.equals(name)) return point;
		}
		return null;
	}

	public static WarpPoint getHome(String playerName, String homeName) {
		for (int i = 0; i < homeLocation.size(); i++) {
			WarpPoint home = (WarpPoint) homeLocation.get(i);
			if (home.name.equals(homeName) && home.owner.equals(playerName)) return home;
		}
		return null;
	}
}
