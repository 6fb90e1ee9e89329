/*
 * Tests the protection mod together with the permission mod. Each test wipes the alsavio folder
 * and the static lists, restarts the server with three players, and makes alice an admin. Commands
 * such as /lock, /share, /unlock and /setregion only arm an action; the player's next right click
 * applies it to the clicked block. The helpers return the last chat line, so each assertion reads
 * the reply to the step just taken.
 */
package alsavio.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import standin.Server;

import unnamed.iq;

/**
 * The protection mod with the permission mod, as the stand-in server loads them: bob and carol are in
 * group player, alice is an admin (setregion, delregion, bypasslock).
 */
public class ProtectionTest
{
	/**
	 * Recreated by every restart, since the server hands out new player objects on each join.
	 */
	iq alice, bob, carol;

	static void delete(File file)
	{
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	@Before
	public void start()
	{
		delete(new File("alsavio"));
		CommonProxy.lock.clear();
		CommonProxy.region.clear();
		restart();
	}

	/** Stops and starts the server with the lists in memory dropped, as a new process would. */
	void restart()
	{
		// The lists are cleared between stop and start, so whatever the mod holds afterwards had
		// to be read back from its files.
		Server.stop();
		CommonProxy.lock.clear();
		CommonProxy.region.clear();
		CommonProxy.action.clear();
		Server.start();
		alice = Server.join("alice");
		bob = Server.join("bob");
		carol = Server.join("carol");
		// Sent from the console, which the permission mod does not check, so alice gets her admin
		// group back after each restart.
		Server.command(Server.console, "/joingroup alice admin");
	}

	/** The player's command, then what the player was told last. */
	String type(iq player, String line)
	{
		player.chat.clear();
		Server.command(player, line);
		// Null when the command produced no message at all.
		return player.chat.isEmpty() ? null : (String) player.chat.get(player.chat.size() - 1);
	}

	/** A right click: the last message, or "used" when the click went through untouched. */
	String click(iq player, int x, int y, int z)
	{
		player.chat.clear();
		// True means the click reached the block; when it was blocked, the last chat line explains
		// why.
		boolean used = Server.rightClick(player, x, y, z);
		return used ? "used" : (String) player.chat.get(player.chat.size() - 1);
	}

	void region(iq owner, String name, int x1, int z1, int x2, int z2)
	{
		// The two corner clicks are at heights 63 and 64, so every region made here covers heights
		// 63 to 64, as the listings below show.
		type(owner, "/setregion " + name);
		click(owner, x1, 63, z1);
		click(owner, x2, 64, z2);
	}

	@Test
	public void lockIsMadeOnceAndNotInsideARegion()
	{
		type(bob, "/lock");
		// Coordinates are printed as x, z, height, dimension: the click at x 1, height 63, z 2
		// reads (1, 2, 63, 0).
		assertEquals("§6(1, 2, 63, 0) locked", click(bob, 1, 63, 2));
		assertTrue(new File("alsavio/protection/LockData.dat").exists());
		type(bob, "/lock");
		assertEquals("§4This block is already locked.", click(bob, 1, 63, 2));
		// Alice's lock on a block inside her own region is refused with the already-locked reply,
		// and the lock list keeps its single entry.
		region(alice, "r", 10, 10, 12, 12);
		type(alice, "/lock");
		assertEquals("§4This block is already locked.", click(alice, 11, 63, 11));
		assertEquals(1, CommonProxy.lock.size());
	}

	@Test
	public void othersAreRefusedOnALockedBlockButOwnerAndBypassGoThrough()
	{
		type(bob, "/lock");
		click(bob, 1, 63, 2);
		assertEquals("§4You don't have permission to use (1, 2, 63, 0)", click(carol, 1, 63, 2));
		// The value read at the locked position stays 2 after carol's refused break and becomes 0
		// after alice, holding bypasslock, breaks it.
		assertFalse(Server.leftClick(carol, 1, 63, 2));
		assertFalse(Server.breakBlock(carol, 1, 63, 2));
		assertEquals(2, carol.p.a(1, 63, 2));
		assertEquals("used", click(bob, 1, 63, 2));
		assertTrue(Server.leftClick(alice, 1, 63, 2));
		assertTrue(Server.breakBlock(alice, 1, 63, 2));
		assertEquals(0, carol.p.a(1, 63, 2));
	}

	@Test
	public void onlyOwnerOrBypassUnlocks()
	{
		type(bob, "/lock");
		click(bob, 1, 63, 2);
		// Sharing lets carol use the block but not unlock it; only the owner or bypasslock can.
		type(bob, "/share carol");
		click(bob, 1, 63, 2);
		type(carol, "/unlock");
		assertEquals("§4only bob can unlock this block", click(carol, 1, 63, 2));
		type(alice, "/unlock");
		assertEquals("§6(1, 2, 63, 0) unlocked", click(alice, 1, 63, 2));
		assertTrue(CommonProxy.lock.isEmpty());
	}

	@Test
	public void shareAndUnshareByClickAndByRegionNameSurviveARestart()
	{
		type(bob, "/lock");
		click(bob, 1, 63, 2);
		type(bob, "/share carol");
		assertEquals("§6(1, 2, 63, 0) was shared with carol.", click(bob, 1, 63, 2));
		assertEquals("used", click(carol, 1, 63, 2));
		region(alice, "r", 10, 10, 12, 12);
		assertEquals("§6r was shared with bob.", type(alice, "/share bob r"));
		assertEquals("§4only alice may share it with others.", type(carol, "/share carol r"));
		// After the restart, both the share made by clicking and the one made by region name must
		// have come back from disk.
		restart();
		assertEquals("used", click(carol, 1, 63, 2));
		assertTrue(Server.breakBlock(bob, 11, 63, 11));
		assertEquals("§6r was unshared with bob.", type(alice, "/unshare bob r"));
		type(bob, "/unshare carol");
		click(bob, 1, 63, 2);
		restart();
		// Height 64 is still inside region r, so the refusal shows the unshare survived the second
		// restart.
		assertFalse(Server.breakBlock(bob, 11, 64, 11));
		assertFalse(Server.breakBlock(carol, 1, 63, 2));
		assertEquals("§4r wasn't shared with bob.", type(alice, "/unshare bob r"));
	}

	@Test
	public void regionIsRefusedOnOverlapOrLockAndPointTwoCanBeRetried()
	{
		type(bob, "/lock");
		// Bob's lock at 5, 5 lies outside region a (0 to 3) but inside the later box from 20, 20
		// to 5, 5.
		click(bob, 5, 63, 5);
		region(alice, "a", 0, 0, 3, 3);
		assertEquals(1, CommonProxy.region.size());
		type(alice, "/setregion b");
		click(alice, 20, 63, 20);
		// With point one at 20, 20, the corner 3, 3 makes a box overlapping a and the corner 5, 5
		// one holding bob's lock; both are refused and point one stays armed, so 21, 21 then
		// succeeds.
		assertTrue(click(alice, 3, 63, 3).startsWith("§4Part of the region selected was already included by"));
		assertTrue(click(alice, 5, 63, 5).startsWith("§4Part of the region selected was already locked by"));
		assertEquals("§6alice's b:(20, 20, 63, 0)~(21, 21, 63, 0) set.", click(alice, 21, 63, 21));
		assertEquals("§4Region b already existed.", type(alice, "/setregion b"));
		assertEquals("§6/setregion <Region>", type(alice, "/setregion"));
		assertEquals(2, CommonProxy.region.size());
	}

	@Test
	public void deleteRegionByOwnerOrBypass()
	{
		// Carol is an admin without bypasslock, so she can make regions but not delete alice's,
		// while alice deletes carol's c.
		Server.command(Server.console, "/joingroup carol admin");
		Server.command(Server.console, "/addpermission carol !bypasslock");
		region(carol, "c", 0, 0, 1, 1);
		region(alice, "a", 5, 5, 6, 6);
		assertEquals("§4You don't have the permission to delete a.", type(carol, "/delregion a"));
		assertEquals("§6c was deleted.", type(alice, "/delregion c"));
		// An unknown region name gets the region list back; with c gone only alice's a is left.
		assertEquals("§6alice's a:(5, 5, 63, 0)~(6, 6, 64, 0)", type(carol, "/delregion x"));
	}

	@Test
	public void listsAreFilteredByOwnerAndSplitIntoLines()
	{
		// Bob locks eight blocks at x 0 to 7, carol one at x 8.
		for (int i = 0; i < 9; i++)
		{
			type(i < 8 ? bob : carol, "/lock");
			click(i < 8 ? bob : carol, i, 63, 0);
		}
		type(bob, "/listlock bob");
		// Bob's eight locks come back as a header and two more lines, each kept under 120
		// characters.
		assertEquals(3, bob.chat.size());
		assertEquals("§6locks: ", bob.chat.get(0));
		for (Object line : bob.chat)
			assertTrue(((String) line).length() < 120);
		assertEquals("§6carol(8, 0, 63, 0)", type(bob, "/listlock carol"));
		region(alice, "a", 10, 10, 11, 11);
		// Bob owns no region, so only the header comes back; region listings reuse the locks
		// header.
		assertEquals("§6locks: ", type(bob, "/listregion bob"));
		assertEquals("§6alice's a:(10, 10, 63, 0)~(11, 11, 64, 0)", type(bob, "/listregion"));
		assertEquals("§6/listregion [player]", type(bob, "/listregion a b"));
	}

	@Test
	public void explosionsSpareLocksAndRegions()
	{
		type(bob, "/lock");
		click(bob, 0, 63, 0);
		region(alice, "a", 10, 10, 10, 10);
		// The block at bob's lock must survive the blast; at the one-block region, height 63
		// inside it survives and height 62 below it is destroyed.
		assertEquals(17, Server.explode(bob.p, 0, 63, 0));
		assertEquals(2, bob.p.a(0, 63, 0));
		Server.explode(bob.p, 10, 63, 10);
		assertEquals(2, bob.p.a(10, 63, 10));
		assertEquals(0, bob.p.a(10, 62, 10));
	}
}
