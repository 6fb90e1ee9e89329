/*
 * Drives the mod's network storage through a simulated server, mostly by console lines that act as
 * the player bob (use, click, type, button, break, tick), and checks the result on the tiles and
 * on the grid's cell array. The helpers build a small network, load a cell through a block's GUI,
 * and add or count items through the grid the way its inputs do. Each layout ticks twice after
 * placing, before any tile's grid is read. Tests that restart the server must fetch world, bob and
 * every tile again.
 */
package appeng;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngConfiguration;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileController;
import appeng.me.tile.TileDrive;
import appeng.me.tile.TileInterface;
import appeng.me.tile.TilePreformatter;
import appeng.me.tile.TileStorageBus;

import standin.EntityItem;
import standin.Server;

import ic2.api.Direction;

import unnamed.ur;

/**
 * Network core and storage: controller, drive, cells, chest, preformatter and storage bus, used as a
 * player would.
 */
public class StorageTest extends MEServer
{
	static final ur COBBLE = new ur(4, 1, 0), DIRT = new ur(3, 1, 0);

	/**
	 * Returns kind.l() with its a set to count; tests pass counts as large as 8128 and hand the
	 * result to the grid in one call.
	 */
	static ur stack(ur kind, int count)
	{
		ur s = kind.l();
		s.a = count;
		return s;
	}

	/** Controller at 0 64 0, a cable, a drive at 2 64 0. */
	TileDrive network()
	{
		// The cable at x=1 sits between the controller at x=0 and the drive at x=2, so the drive's
		// grid reaches the controller.
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkCable, 1, 64, 0);
		place(Blocks.blkDrive, 2, 64, 0);
		line("tick 2");
		return (TileDrive) tile(2, 64, 0);
	}

	/** Bob opens the block's GUI and shift-clicks the stack in from his first inventory slot. */
	void insert(int x, int y, int z, ur stack, int playerSlot)
	{
		line("use bob " + x + " " + y + " " + z + " 1");
		// Slot 0 of bob's inventory is the slot the open container shows as playerSlot, which
		// differs by block: 54 for the drive, 1 for the chest, 65 for the preformatter.
		bob.bJ.a(0, stack.l());
		line("click bob " + playerSlot + " shift");
	}

	/** Adds through the network as its inputs do; what is refused comes back. */
	static ur add(IGridTileEntity part, ur stack)
	{
		IGridInterface gi = part.getGrid();
		// The result is null when everything was stored and otherwise holds what was refused,
		// which is why tests assertNull a full fit and read the leftover count otherwise.
		return gi.signalInput(gi.getCellArray(), stack);
	}

	static int count(IGridTileEntity part, ur kind)
	{
		// Reads the grid's cell array, so the count follows which cells are in the network; it
		// drops to 0 once the drive's only cell is taken out.
		return part.getGrid().getCellArray().countOfItemType(kind);
	}

	@Test
	public void addingItemsCostsOnePowerUnitEach()
	{
		TileDrive drive = network();
		insert(2, 64, 0, Items.itemCell1k, 54);
		AppEngConfiguration.requirePower = true;
		TileController tc = (TileController) tile(0, 64, 0);
		// Injecting 25 yields the 50 units the next check spends, so 80 cobble offered leaves 30
		// refused.
		tc.injectEnergy(Direction.XP, 25);
		// 50 units pay for 50 items; the rest is refused
		assertEquals(30, add(drive, stack(COBBLE, 80)).a);
		assertEquals(50, count(drive, COBBLE));
		assertEquals(0, tc.storedPower);
	}

	@Test
	public void cellsInADriveStoreItemsAndKeepThem()
	{
		TileDrive drive = network();
		insert(2, 64, 0, Items.itemCell1k, 54);
		// One 1k cell gives the grid 1024 bytes in total.
		assertEquals(1024, drive.getGrid().getCellArray().totalBytes());

		// 8128 cobble use exactly all 1024 bytes, so afterwards one more item is refused, whether
		// it is cobble or a new type such as dirt.
		assertNull(add(drive, stack(COBBLE, 8128)));
		IMEInventory cell = Util.getCell(drive.a(0));
		assertEquals(8128, cell.countOfItemType(COBBLE));
		assertEquals(1024, cell.usedBytes());
		assertEquals(1, add(drive, stack(COBBLE, 1)).a);
		assertEquals(1, add(drive, stack(DIRT, 1)).a);

		// out to the inventory and back
		line("click bob 0 shift");
		assertNull(drive.a(0));
		assertEquals(0, count(drive, COBBLE));
		line("click bob 54 shift");
		assertEquals(8128, count(drive, COBBLE));

		insert(2, 64, 0, Items.itemCell4k, 54);
		insert(2, 64, 0, Items.itemCell16k, 54);
		// 1k, 4k and 16k cells give 1024 + 8192 + 65536 bytes, so the 10 dirt fit into the new
		// space.
		assertEquals(1024 + 8192 + 65536, drive.getGrid().getCellArray().totalBytes());
		assertNull(add(drive, stack(DIRT, 10)));

		// A restart reloads the world from disk; the counts that follow show that both cells'
		// contents were saved.
		Server.stop();
		Server.start();
		world = Server.world(0);
		bob = Server.join("bob");
		line("tick 2");
		drive = (TileDrive) tile(2, 64, 0);
		assertEquals(8128, count(drive, COBBLE));
		assertEquals(10, count(drive, DIRT));
	}

	@Test
	public void aBrokenDriveDropsTheCellsItHolds()
	{
		network();
		insert(2, 64, 0, Items.itemCell1k, 54);
		line("close bob");
		line("break bob 2 64 0");
		String lying = "";
		// Joins the name of every item entity lying in the world; any other entity would fail the
		// cast or change the expected text.
		for (Object e : world.entities)
			lying += ((EntityItem) e).stack.r() + ";";
		assertEquals("ME Drive;ME Storage Cell;", lying);
	}

	@Test
	public void chestTakesItemsIntoItsCell()
	{
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkChest, 1, 64, 0);
		line("tick 2");
		TileChest chest = (TileChest) tile(1, 64, 0);
		insert(1, 64, 0, Items.itemCell1k, 1);
		assertNotNull(chest.cellinv.a(0));

		// Items set in the chest's slot 0 move into its cell on the next tick, which leaves the
		// slot empty.
		chest.a(0, stack(COBBLE, 20));
		line("tick");
		assertNull(chest.a(0));
		assertEquals(20, count(chest, COBBLE));

		// The cell leaves with its contents, as the 20 cobble read from bob's first slot show.
		line("click bob 0 shift");
		assertNull(chest.cellinv.a(0));
		assertEquals(20, Util.getCell(bob.bJ.a(0)).countOfItemType(COBBLE));
	}

	@Test
	public void cellTooltipAndTakingAnEmptyCellApart()
	{
		ur cell = Items.itemCell1k.l();
		Util.getCell(cell).addItems(stack(COBBLE, 64));
		Util.getCell(cell).setName("Stone");
		List lines = new ArrayList();
		lines.add(cell.r());
		cell.b().addInformation(cell, bob, lines, false);
		// The typed name is appended to the first line, followed by the bytes used and the types
		// held.
		assertEquals("[ME Storage Cell - Stone, 16 of 1024 Bytes Used, 1 of 63 Types]", lines.toString());

		// While bob sneaks, using a cell that holds items leaves it whole, but using an empty one
		// splits it into a housing in hand and a component in slot 1.
		line("sneak bob on");
		hold(cell);
		line("useitem bob");
		assertTrue(bob.bS().a(Items.itemCell1k));
		hold(Items.itemCell1k);
		line("useitem bob");
		assertTrue(bob.bS().a(Materials.matStorageCellHouseing));
		assertTrue(bob.bJ.a(1).a(Materials.matStorageCell));
	}

	@Test
	public void preformatterRestrictsAndNamesACell()
	{
		place(Blocks.blkPreformatter, 0, 64, 0);
		TilePreformatter pf = (TilePreformatter) tile(0, 64, 0);
		insert(0, 64, 0, Items.itemCell1k, 65);
		bob.bJ.a(1, stack(COBBLE, 5));
		// Bob's slot 1 shows as 66: the cobble is picked up, clicked onto the preformatter's slot
		// 1, then taken back to 66; afterwards cobble is the only kind the cell accepts.
		line("click bob 66");
		line("click bob 1");
		line("click bob 66");
		line("type bob Stone");
		// Button 0 applies the format: the cell becomes preformatted, takes cobble, refuses dirt
		// and carries the typed name.
		line("button bob 0");

		IMEInventory cell = Util.getCell(pf.cellinv.a(0));
		assertTrue(cell.isPreformatted());
		assertNull(cell.addItems(stack(COBBLE, 1)));
		assertEquals(1, cell.addItems(stack(DIRT, 1)).a);
		List lines = new ArrayList();
		// An empty first line lets the name suffix be read on its own.
		lines.add("");
		pf.cellinv.a(0).b().addInformation(pf.cellinv.a(0), bob, lines, false);
		assertEquals(" - Stone", lines.get(0));
	}

	/** Controller at 0 64 0, a storage bus at 1 64 0 facing up into an interface. */
	TileInterface busAndInterface()
	{
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkStorageBus, 1, 64, 0);
		// The interface directly above the bus is the inventory the bus exposes to the grid.
		place(Blocks.blkInterface, 1, 65, 0);
		line("tick 2");
		return (TileInterface) tile(1, 65, 0);
	}

	@Test
	public void storageBusMakesAnInventoryNetworkStorage()
	{
		TileInterface target = busAndInterface();
		TileStorageBus bus = (TileStorageBus) tile(1, 64, 0);
		target.a(0, stack(COBBLE, 10));
		// Items put straight into the interface are counted through the bus, and the 3 dirt added
		// through the bus land in the interface's slot 1.
		assertEquals(10, count(bus, COBBLE));
		assertNull(add(bus, stack(DIRT, 3)));
		assertEquals(3, target.a(1).a);

		line("use bob 1 64 0 1");
		bob.bJ.a(0, stack(COBBLE, 1));
		// In the bus GUI bob's slot 0 shows as 56; clicking the cobble onto the bus's slot 0
		// limits the bus to cobble, so 2 dirt come back while 2 cobble are stored.
		line("click bob 56");
		line("click bob 0");
		line("click bob 56");
		assertEquals(2, add(bus, stack(DIRT, 2)).a);
		assertNull(add(bus, stack(COBBLE, 2)));

		// Button 0 switches the FuzzyMode setting to Fuzzy.
		line("button bob 0");
		assertEquals("Fuzzy", bus.getConfiguration("FuzzyMode"));
	}

	@Test
	public void storageBusTopsUpAStackWhenNoSlotIsFree()
	{
		TileInterface target = busAndInterface();
		// Fills eight slots, slot 0 with the kind COBBLE uses and the others with different ids,
		// so the 5 cobble can only go on top of slot 0: 10 + 5 = 15.
		for (int x = 0; x < 8; x++)
			target.a(x, new ur(x == 0 ? 4 : 10 + x, 10, 0));
		assertNull(add((IGridTileEntity) tile(1, 64, 0), stack(COBBLE, 5)));
		assertEquals(15, target.a(0).a);
		// a tool stacks to one, so a slot holding one takes no second, as the network is told beforehand
		target.a(1, Items.toolQuartzPick.l());
		// A rest of 1 means the whole pick would be refused.
		assertEquals(1, ((IGridTileEntity) tile(1, 64, 0)).getGrid().getCellArray().calculateItemAddition(Items.toolQuartzPick.l()).a);
	}
}
