/*
 * Drives the permission mod end to end: each test wipes the alsavio folder, starts the server,
 * then has players join and players or the console type commands. The checks read the replies and
 * the text files the mod keeps under alsavio/Permission. The type and console helpers clear
 * earlier messages first, so the assertions can index from the reply to the current command.
 */
package alsavio.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import standin.Server;

import unnamed.aa;
import unnamed.iq;

/**
 * The permission mod as the stand-in server loads it: players join and type commands, the console types
 * commands.
 */
public class PermissionTest {
	static final File DIR = new File("alsavio/Permission");
	/**
	 * Filled only by the console sender below; console() clears it, so index 0 is always the first
	 * reply to the latest console command.
	 */
	final List<String> replies = new ArrayList<String>();
	final aa console = new aa() {
		public void a(String message) {
			replies.add(message);
		}

		public String c_() {
			return "Server";
		}
	};

	/**
	 * Deletes children before their folder, because a folder must be empty to be deleted;
	 * listFiles gives null for a plain or missing file, so the recursion stops there.
	 */
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(DIR, name).toPath()), "UTF-8");
	}

	@Before
	public void start() {
		// Wiping the files before the server starts lets each test begin with freshly written
		// default groups.
		delete(new File("alsavio"));
		Server.start();
	}

	/** The player's command: true when it ran, false when the permission check cancelled it. */
	boolean type(iq player, String line) {
		player.chat.clear();
		Server.command(player, line);
		// Only the exact denial message counts as a refusal, so a command that fails for any other
		// reason still returns true.
		return !player.chat.contains("§cYou do not have permission to use this command.");
	}

	void console(String line) {
		replies.clear();
		Server.command(console, line);
	}

	@Test
	public void firstJoinFilesThePlayerInGroupPlayerAndKeepsEditedDefaults() throws Exception {
		// The player group's file is edited before bob's first join; after the restart it must
		// still read just help, so default group files are written only when missing.
		Files.write(new File(DIR, "group_player.txt").toPath(), "help\n".getBytes("UTF-8"));
		Server.join("bob");
		// Line endings are stripped so the comparison holds whether the file was written with \n
		// or \r\n.
		assertEquals("@group player\n", read("player_bob.txt").replace("\r", ""));
		assertTrue(new File(DIR, "group_admin.txt").exists() && new File(DIR, "group_owner.txt").exists());
		Server.stop();
		Server.start();
		Server.join("bob");
		assertEquals("help\n", read("group_player.txt").replace("\r", ""));
	}

	@Test
	public void playerCommandsAreCheckedThroughGroupsAndDenyWins() throws Exception {
		iq bob = Server.join("bob");
		// Bob, only in group player, is refused, and the refused command must not have created the
		// group file.
		assertFalse(type(bob, "/addgroup x"));
		assertFalse(new File(DIR, "group_x.txt").exists());
		// nested: bob -> b -> a (group files edited on disk), and group a allows addgroup
		console("/addpermissiongroup a addgroup");
		Files.write(new File(DIR, "group_b.txt").toPath(), "@group a\n".getBytes("UTF-8"));
		console("/joingroup bob b");
		assertTrue(type(bob, "/addgroup x"));
		assertTrue(new File(DIR, "group_x.txt").exists());
		// a loop of groups (b -> a -> b) is walked once
		Files.write(new File(DIR, "group_a.txt").toPath(), "@group b\naddgroup\n".getBytes("UTF-8"));
		console("/addpermissiongroup b sethome");
		assertTrue(type(bob, "/addgroup z"));
		// A !addgroup entry on the player outweighs the grant he inherits from his groups.
		console("/addpermission bob !addgroup");
		assertFalse(type(bob, "/addgroup y"));
		// the console is never checked
		console("/addgroup y");
		assertEquals("§5Group y was created.", replies.get(0));
	}

	@Test
	public void addAndDeleteGroup() {
		console("/addgroup vip");
		assertTrue(new File(DIR, "group_vip.txt").exists());
		console("/addgroup vip");
		assertEquals("§4Group vip already exist.", replies.get(0));
		console("/delgroup vip");
		assertFalse(new File(DIR, "group_vip.txt").exists());
		console("/delgroup vip");
		assertEquals("§4Group vip doesn't exist.", replies.get(0));
		// With the group name missing, the usage line arrives as the second reply, so index 1 is
		// checked.
		console("/delgroup");
		assertEquals("§5/delgroup <GroupName>", replies.get(1));
	}

	@Test
	public void addAndDeletePlayerPermissionAndDeny() throws Exception {
		Server.join("bob");
		// bo is not a full name, yet the permission lands in player_bob.txt, as the duplicate
		// reply below shows: player names are matched by prefix against online players.
		console("/addpermission bo warp");
		console("/addpermission bob !home");
		assertTrue(read("player_bob.txt").contains("warp") && read("player_bob.txt").contains("!home"));
		console("/addpermission bob warp");
		assertEquals("§4Player bob already have warp.", replies.get(0));
		console("/delpermission bob !home");
		console("/delpermission bob warp");
		assertFalse(read("player_bob.txt").contains("home") || read("player_bob.txt").contains("warp"));
		// A player who never joined has no file, and the command says so instead of creating one.
		console("/delpermission nobody warp");
		assertEquals("§4Player nobody wasn't filed!", replies.get(0));
		console("/addpermission bob");
		assertEquals("§5/addpermission <playerName> <Permission>", replies.get(1));
	}

	@Test
	public void addAndDeleteGroupPermission() throws Exception {
		// Adding a permission to a group with no file creates group_builders.txt; read would throw
		// otherwise.
		console("/addpermissiongroup builders setblock");
		assertTrue(read("group_builders.txt").contains("setblock"));
		console("/delpermissiongroup builders setblock");
		assertFalse(read("group_builders.txt").contains("setblock"));
		console("/delpermissiongroup nogroup setblock");
		assertEquals("§4Group nogroup wasn't filed!", replies.get(0));
	}

	@Test
	public void joinAndLeaveGroup() throws Exception {
		Server.join("bob");
		// Joining a group is stored as an @group line in the player's own file.
		console("/joingroup bob admin");
		assertTrue(read("player_bob.txt").contains("@group admin"));
		console("/leavegroup bob admin");
		assertFalse(read("player_bob.txt").contains("@group admin"));
		console("/leavegroup bob admin");
		assertEquals("§4Player bob wasn't in admin.", replies.get(0));
		console("/joingroup bob");
		assertEquals("§5/joingroup <PlayerName> <GroupName>", replies.get(1));
	}
}
