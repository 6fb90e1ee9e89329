/*
 * Tests the teleport mod together with the permission mod. Each test wipes the alsavio folder,
 * clears the mod's static warp, home and last-location maps, and restarts the server with alice
 * and bob joined and alice made an admin. Players are placed with move, commands go through type,
 * and at reads back where a player ended up, so each check compares a command's effect as text.
 */
package alsavio.teleport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import standin.Server;

import unnamed.iq;

/**
 * The teleport mod with the permission mod, as the stand-in server loads them: bob is in group player,
 * alice is an admin.
 */
public class TeleportTest {
	iq alice, bob;

	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children)
			delete(child);
		file.delete();
	}

	@Before
	public void start() {
		delete(new File("alsavio"));
		restart();
	}

	/** Stops and starts the server with the lists in memory dropped, as a new process would. */
	void restart() {
		Server.stop();
		// Cleared between stop and start so that a restart, as in the last test, proves warps and
		// homes are read back from disk.
		CommonProxy.warpLocation.clear();
		CommonProxy.homeLocation.clear();
		CommonProxy.lastLocation.clear();
		Server.start();
		alice = Server.join("alice");
		bob = Server.join("bob");
		Server.command(Server.console, "/joingroup alice admin");
	}

	String type(iq player, String line) {
		player.chat.clear();
		Server.command(player, line);
		return player.chat.isEmpty() ? null : (String) player.chat.get(player.chat.size() - 1);
	}

	static String at(iq player) {
		// Prints x, height, z, dimension: a player at 10.5, 70, 20.5 in dimension 0 gives 10 70 20
		// 0.
		return (int) Math.floor(player.t) + " " + (int) Math.floor(player.u) + " " + (int) Math.floor(player.v) + " " + player.aq;
	}

	static void move(iq player, int x, int y, int z, int dimension) {
		// Adds 0.5 to both horizontal axes, the same centring Alsavio.teleport uses.
		Server.moveTo(player, x + 0.5, y, z + 0.5, dimension);
	}

	@Test
	public void setWarpDeleteAndListWarpPoints() {
		move(alice, 10, 70, 20, 0);
		assertEquals("§eNew warp point w have been set.", type(alice, "/setwarp w"));
		move(alice, 11, 70, 20, -1);
		// Setting w again moves it, here to dimension -1, and bob's warp lands at the new spot.
		assertEquals("§eWarp point w have been reset.", type(alice, "/setwarp w"));
		type(alice, "/setwarp v");
		assertEquals(null, type(bob, "/warp w"));
		assertEquals("11 70 20 -1", at(bob));
		// An unknown warp name gets back the list of warp points; after w is deleted the same list
		// holds only v.
		assertEquals("§ew, v", type(bob, "/warp nowhere"));
		assertEquals("§4w was deleted.", type(alice, "/delwarp w"));
		assertEquals("§ev", type(alice, "/delwarp w"));
		assertEquals("§e/setwarp <name>", type(alice, "/setwarp"));
	}

	@Test
	public void locationWarpNeedsWarpLocation() {
		// Numeric arguments make a location warp, which bob lacks permission for; the order is x,
		// horizontal y, then height, so 5 6 100 lands at 5 100 6.
		assertEquals("§4You don't have permission to use location warp.", type(bob, "/warp 5 6 100"));
		type(alice, "/warp 5 6 100");
		assertEquals("5 100 6 0", at(alice));
		alice.p.setBlock(7, 80, 8, 1, 0);
		// With no height given, alice lands on top of the block at height 80, at 81.
		type(alice, "/warp 7 8");
		assertEquals("7 81 8 0", at(alice));
		assertEquals("§e/warp <Warp Point|Player> or /warp <X> <Y> [Height]", type(alice, "/warp a b"));
	}

	@Test
	public void warpToPlayerAsksUnlessIgnoreRequest() {
		move(alice, 30, 64, 30, 0);
		// ali is matched as a prefix of alice; the third message alice gets says how to deny, and
		// bob stays put after the denial.
		type(bob, "/warp ali");
		assertEquals("§eEnter /n to deny", alice.chat.get(2));
		type(alice, "/n");
		assertEquals("§4alice has denied your request.", bob.chat.get(1));
		assertEquals("0 64 0 0", at(bob));
		type(bob, "/warp alice");
		type(alice, "/y");
		assertEquals("30 64 30 0", at(bob));
		move(bob, 40, 64, 40, 0);
		// Alice's own warp to bob needs no answer from him.
		type(alice, "/warp bob");
		assertEquals("40 64 40 0", at(alice));
	}

	@Test
	public void summonAsksUnlessIgnoreRequest() {
		move(bob, 30, 64, 30, 0);
		type(bob, "/summon alice");
		type(alice, "/n");
		assertEquals("0 64 0 0", at(alice));
		type(bob, "/summon alice");
		type(alice, "/y");
		assertEquals("30 64 30 0", at(alice));
		move(bob, 0, 64, 0, 0);
		type(alice, "/summon bob");
		assertEquals("30 64 30 0", at(bob));
		assertEquals("§4can't find nobody.", type(alice, "/summon nobody"));
	}

	@Test
	public void homesUpToTheConfiguredNumber() throws Exception {
		File config = new File("alsavio/teleport/config.cfg");
		// The config file is created with a limit of 3, and the default unnamed home counts as one
		// of them.
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("Limite=3"));
		move(bob, 5, 64, 5, 0);
		assertEquals("§ehome set.", type(bob, "/sethome"));
		type(bob, "/sethome b");
		type(bob, "/sethome c");
		assertEquals("§4You can only have 3 homes.", type(bob, "/sethome d"));
		move(bob, 7, 64, 7, 0);
		// Resetting an existing home is allowed even at the limit.
		assertEquals("§eb reset.", type(bob, "/sethome b"));
		Files.write(config.toPath(), "Number of Home {\n\tLimite=1\n}\n".getBytes("UTF-8"));
		// The limit is read from the file at each command: lowering it to 1 changes the refusal,
		// with the singular home.
		assertEquals("§4You can only have 1 home.", type(bob, "/sethome d"));
		move(bob, 9, 64, 9, 0);
		type(bob, "/home");
		assertEquals("5 64 5 0", at(bob));
		assertEquals("§ehome, b, c", type(bob, "/home x"));
		assertEquals("§4b was deleted.", type(bob, "/delhome b"));
		assertEquals("§ehome, c", type(bob, "/delhome b"));
	}

	@Test
	public void backGoesToBeforeTheLastTeleportOrTheDeathSpot() {
		move(bob, 5, 64, 5, 0);
		type(bob, "/sethome");
		move(bob, 9, 64, 9, 0);
		type(bob, "/home");
		type(bob, "/back");
		assertEquals("9 64 9 0", at(bob));
		move(bob, 20, 64, 20, 0);
		// Bob's death does not replace the saved spot: /back takes him to 5 64 5, where he stood
		// before the previous /back, while alice, an admin, returns to where she died.
		Server.die(bob);
		type(bob, "/back");
		assertEquals("5 64 5 0", at(bob));
		move(alice, 20, 64, 20, 0);
		Server.die(alice);
		type(alice, "/back");
		assertEquals("20 64 20 0", at(alice));
	}

	/**
	 * Fails after ten seconds rather than hanging if a column search in /spawn or /top does not
	 * end.
	 */
	@Test(timeout = 10000)
	public void setSpawnSpawnAndTop() {
		move(alice, 50, 63, 50, 0);
		type(alice, "/setspawn");
		alice.p.setBlock(50, 63, 50, 1, 0);
		alice.p.setBlock(50, 65, 50, 1, 0);
		// With blocks at heights 63 and 65 on the spawn column, bob lands at 66, above the highest
		// one.
		type(bob, "/spawn");
		assertEquals("50 66 50 0", at(bob));
		alice.p.setBlock(60, 90, 60, 1, 0);
		move(alice, 60, 64, 60, 0);
		type(alice, "/top");
		assertEquals("60 91 60 0", at(alice));
		alice.p.setBlock(-5, 80, -5, 1, 0);
		move(alice, -5, 64, -5, 0);
		type(alice, "/top");
		// Negative coordinates land on the right block too: the block at -5, 80, -5 gives -5 81
		// -5.
		assertEquals("-5 81 -5 0", at(alice));
		for (int y = 0; y <= 63; y++)
			alice.p.setBlock(70, y, 70, 0, 0);
		move(alice, 70, 64, 70, 0);
		type(alice, "/top");
		// With the column emptied from 0 to 63, /top puts alice at height 0.
		assertEquals("70 0 70 0", at(alice));
	}

	@Test
	public void warpsAndHomesAreReadBackAfterARestart() {
		move(alice, 10, 70, 20, 0);
		type(alice, "/setwarp w");
		type(alice, "/sethome h");
		restart();
		type(bob, "/warp w");
		assertEquals("10 70 20 0", at(bob));
		type(alice, "/home h");
		assertEquals("10 70 20 0", at(alice));
	}
}
