package appeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngTile;
import appeng.gui.AppEngContainer;
import appeng.me.container.ContainerTerminal;
import appeng.me.gui.GuiTerminal;

import standin.Server;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/**
 * The terminal, the crafting terminal and the wireless terminal, used as a player would.
 */
public class AccessTest extends MEServer
{
	/** A controller and a drive holding a 1k cell at 0..1, 64, 0. */
	void network()
	{
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkDrive, 1, 64, 0);
		line("tick");
		hold(Items.itemCell1k);
		line("use bob 1 64 0 1");
		line("click bob 54 shift");
		line("close bob");
	}

	/** The network's items as bob's open terminal shows them. */
	String shown()
	{
		String s = "";
		for (Object o : ((ContainerTerminal) bob.currentScreen.inventorySlots).GetNetworkIME().getAvailableItems(new ArrayList()))
			s += ((ur) o).a + " " + ((ur) o).r() + ";";
		return s;
	}

	@Test
	public void terminalShowsSearchedItemsTakesAndStores()
	{
		place(Blocks.blkTerminal, 2, 64, 0);
		line("tick");
		line("use bob 2 64 0 1");
		assertNull(bob.currentScreen);
		assertEquals("Unable to communicate with controller.", bob.chat.get(0));

		network();
		hold(new ur(amq.w, 5));
		line("give bob 4 20");
		line("tick");
		line("use bob 2 64 0 1");
		// 10 20 is the first item of the rows: with a held stack it stores it, else takes that item
		line("click bob 0");
		line("mouse bob 10 20");
		line("click bob 1");
		line("mouse bob 10 20");
		assertNull(bob.bJ.getItemStack());
		assertEquals("5 stone;20 stonebrick;", shown());
		assertEquals(63, ((ContainerTerminal) bob.currentScreen.inventorySlots).GetNetworkIME().getTotalItemTypes());

		line("type bob brick");
		assertEquals("20 stonebrick;", shown());
		line("mouse bob 10 20");
		assertEquals(20, bob.bJ.getItemStack().a);
		assertTrue(bob.bJ.getItemStack().a(new ur(amq.z)));
		line("type bob \\b\\b\\b\\b\\b");
		assertEquals("5 stone;", shown());
		// taking the last item empties the list the search shows
		bob.bJ.setItemStack(null);
		line("type bob stone");
		line("mouse bob 10 20");
		assertEquals("", shown());
	}

	@Test
	public void everyChangeReachesEachViewerAndTheDrivesFace()
	{
		network();
		place(Blocks.blkTerminal, 2, 64, 0);
		line("tick");
		AppEngTile drive = (AppEngTile) tile(1, 64, 0);
		assertEquals(24, drive.getBlockTextureFromSide(3));
		line("use bob 2 64 0 1");
		Server.join("alice");
		line("use alice 2 64 0 1");
		assertNull(StorageTest.add((IGridTileEntity) drive, new ur(4, 8128, 0)));
		line("tick");
		assertEquals(29, drive.getBlockTextureFromSide(3));
		assertEquals("8128 stonebrick;", shown());
		line("mouse alice 10 20");
		line("tick");
		assertEquals("8064 stonebrick;", shown());
	}

	@Test
	public void craftingTerminalRefillsItsGridFromTheNetwork()
	{
		network();
		place(Blocks.blkCraftingTerminal, 2, 64, 0);
		hold(new ur(up.D, 8));
		line("tick");
		line("use bob 2 64 0 1");
		line("click bob 0");
		for (int slot = 37; slot < 45; slot += 2)
			line("click bob " + slot + " right");
		line("mouse bob 10 20");
		assertEquals("4 stick;", shown());
		assertTrue(bob.bL.getSlot(45).c().a(Materials.matWoodenGear));

		// 120 98 is the result slot
		line("mouse bob 120 98");
		assertEquals(1, bob.bJ.getItemStack().a);
		assertTrue(bob.bJ.getItemStack().a(Materials.matWoodenGear));
		line("tick");
		assertEquals("", shown());
		for (int slot = 37; slot < 45; slot += 2)
			assertEquals(1, bob.bL.getSlot(slot).c().a);

		// what is left on the grid goes back into the network when the GUI closes
		line("close bob");
		line("use bob 2 64 0 1");
		assertEquals("4 stick;", shown());
		assertNull(bob.bL.getSlot(37).c());
	}

	@Test
	public void wirelessTerminalOpensItsNetworkOnlyInRange()
	{
		network();
		place(Blocks.blkWireless, 0, 64, 1);
		place(Blocks.blkController, 100, 64, 0);
		place(Blocks.blkWireless, 100, 64, 1);
		line("tick");
		hold(Items.itemWirelessTerminal);
		// linked in the access point's terminal slot
		line("use bob 0 64 1 1");
		line("click bob 2 shift");
		line("click bob 0 shift");
		line("close bob");

		// used in the air
		line("move bob 0 65 10");
		line("useitem bob");
		assertTrue(bob.currentScreen instanceof GuiTerminal);
		assertEquals(tile(0, 64, 0), ((AppEngContainer) bob.bL).getTile());
		line("close bob");

		// by the other network's access point, then 19 blocks from its own
		line("move bob 100 65 10");
		line("useitem bob");
		line("move bob 0 65 20");
		line("useitem bob");
		assertNull(bob.currentScreen);
		assertEquals(2, bob.chat.size());
		assertTrue(((String) bob.chat.get(1)).contains("No Signal"));
	}
}
