/*
 * Keeps player and group permission data as two in-memory lists of Permission entries, mirrored by
 * text files under savePath. init loads the files, registers the eight permission commands, and
 * hooks the event handler into both the player tracker and the Forge event bus. loadFile rebuilds
 * both lists from files named player_ or group_, and saveFile writes every entry back with the
 * same prefix, so the two must agree on naming.
 */
package alsavio.permission;

import cpw.mods.fml.common.registry.GameRegistry;

import alsavio.core.io.ReadableSaveFile;
import alsavio.permission.command.AddGroup;
import alsavio.permission.command.AddPermission;
import alsavio.permission.command.AddPermissionGroup;
import alsavio.permission.command.DelGroup;
import alsavio.permission.command.DelPermission;
import alsavio.permission.command.DelPermissionGroup;
import alsavio.permission.command.JoinGroup;
import alsavio.permission.command.LeaveGroup;
import alsavio.permission.tool.EventHandler;
import alsavio.permission.tool.Permission;

import java.io.File;
import java.util.ArrayList;

import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {
	/**
	 * Raw list holding only Permission objects, which the casts in the lookups and in saveFile
	 * depend on. loadFile replaces both lists with new ones, so a reference kept across a reload
	 * points at stale data.
	 */
	public static ArrayList players = new ArrayList();
	public static ArrayList groups = new ArrayList();
	public static final String savePath = "./alsavio/Permission/";

	public static EventHandler eventHandler = new EventHandler();

	public void init() {
		// Loading comes first so the lists are filled before the commands and the event handler
		// are registered.
		loadFile();
		this.registerCommands();
		GameRegistry.registerPlayerTracker(eventHandler);
		MinecraftForge.EVENT_BUS.register(eventHandler);

	}

	private void registerCommands() {
		new AddGroup().register();
		new AddPermission().register();
		new AddPermissionGroup().register();

		new DelGroup().register();
		new DelPermission().register();
		new DelPermissionGroup().register();

		new JoinGroup().register();
		new LeaveGroup().register();
	}

	public static Permission getPlayerPermission(String playerName) {
		// Linear scan that returns the first entry whose name equals playerName exactly, with case
		// counting. It returns null when none matches, which the commands treat as not filed.
		for (int i = 0; i < players.size(); i++) {
			if (((Permission) players.get(i)).name.equals(playerName)) {
				return (Permission) players.get(i);
			}
		}
		return null;
	}

	public static Permission getGroupPermission(String groupName) {
		for (int i = 0; i < groups.size(); i++) {
			if (((Permission) groups.get(i)).name.equals(groupName)) {
				return (Permission) groups.get(i);
			}
		}
		return null;
	}

	public static void loadFile() {
		// Default group files are ensured first so the listing below picks them up on a fresh
		// setup.
		CommonProxy.createDefault();
		players = new ArrayList();
		groups = new ArrayList();
		File[] allFiles = new File(savePath).listFiles();
		// Names that lack either prefix or the .txt ending are skipped, e.g. player_bob.bak.
		for (File file : allFiles) {
			if (file.getName().startsWith("player_") && file.getName().endsWith(".txt")) {
				players.add(new Permission(new ReadableSaveFile(savePath, file.getName())));
			} else if (file.getName().startsWith("group_") && file.getName().endsWith(".txt")) {
				groups.add(new Permission(new ReadableSaveFile(savePath, file.getName())));
			}
		}
	}

	public static void saveFile() {
		for (Permission player : (ArrayList<Permission>) players) {
			ReadableSaveFile save = player.save();
			// The prefix added here is the one loadFile matches on: a save named X is written as
			// player_X. saveFile only writes, so entries dropped from a list leave their old files
			// on disk.
			save.setName("player_" + save.getName());
			save.writeFile();
		}
		for (Permission group : (ArrayList<Permission>) groups) {
			ReadableSaveFile save = group.save();
			save.setName("group_" + save.getName());
			save.writeFile();
		}
	}

	public static void createDefault() {
		// Three default groups are built in memory. The player group is marked as the default for
		// new players. Admin lists the player group through an @group entry, and owner lists admin
		// the same way.
		ReadableSaveFile player = new ReadableSaveFile(savePath, "group_player.txt");
		player.add("//this is the group a new player will join by default.");
		player.add("help");
		player.add("tell");
		player.add("list");
		player.add("seed");
		player.add("me");
		player.add("login");
		player.add("register");
		player.add("warp");

		player.add("summon");
		player.add("y");
		player.add("n");
		player.add("warp.point");
		player.add("sethome");
		player.add("home");
		player.add("spawn");
		player.add("back");
		player.add("delhome");
		player.add("mods");
		player.add("colors");
		player.add("lock");
		player.add("unlock");

		player.add("share");
		player.add("unshare");
		player.add("listregion");
		player.add("listlock");
		player.add("logoff");

		ReadableSaveFile admin = new ReadableSaveFile(savePath, "group_admin.txt");
		admin.add("@group player");
		admin.add("time");
		admin.add("give");
		admin.add("kick");
		admin.add("ban");
		admin.add("ban-ip");
		admin.add("banlist");
		admin.add("pardon");
		admin.add("pardon-ip");
		admin.add("whitelist");
		admin.add("toggledownfall");
		admin.add("xp");
		admin.add("say");
		admin.add("setspawn");
		admin.add("warp.location");
		admin.add("warp.ignorerequest");

		admin.add("setwarp");
		admin.add("top");
		admin.add("deathback");
		admin.add("delwarp");

		admin.add("setregion");
		admin.add("delregion");
		admin.add("bypasslock");

		ReadableSaveFile owner = new ReadableSaveFile(savePath, "group_owner.txt");
		owner.add("@group admin");
		owner.add("op");
		owner.add("deop");
		owner.add("gamemode");
		owner.add("save-on");
		owner.add("save-off");
		owner.add("save-all");
		owner.add("debug");
		owner.add("defaultgamemode");
		owner.add("stop");
		owner.add("addgroup");
		owner.add("delgroup");
		owner.add("addpermission");
		owner.add("delpermission");
		owner.add("addpermissiongroup");
		owner.add("delpermissiongroup");
		owner.add("joingroup");
		owner.add("leavegroup");

		// A file is only created when it is missing, so an existing group file and any edits to it
		// are left alone.
		if (!player.file.exists()) {
			player.createNewFile();
		}
		if (!admin.file.exists()) {
			admin.createNewFile();
		}
		if (!owner.file.exists()) {
			owner.createNewFile();
		}

	}
}
