/*
 * Tests autocrafting as a player would, on a server that MEServer restarts for each test. It
 * covers the pattern encoder, a multiblock whose GUI pages through its assemblers, and crafting
 * orders from a terminal, an export bus and an interface. The helpers build on each other. pattern
 * encodes a grid and a result, and multiblock walls in a column of blocks. network places a
 * controller, drive and terminal beside a one-assembler multiblock, loads patterns into it and
 * ticks.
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
import appeng.api.me.util.IMEInventory;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerCrafting;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.container.ContainerTerminal;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileController;
import appeng.me.tile.TileInterfaceBase;

import unnamed.la;
import unnamed.ur;
import unnamed.up;

public class AutocraftingTest extends MEServer
{
	/**
	 * Sets field a on s.l() rather than on s itself.
	 */
	static ur stack(ur s, int n)
	{
		ur c = s.l();
		c.a = n;
		return c;
	}

	/** An encoded pattern: ingredients in grid order (null for an empty slot), then the result. */
	static ur pattern(ur out, ur... grid)
	{
		ur p = Items.itemAssemblerPattern.l();
		ur[] m = new ur[9];
		// A short grid fills from slot 0 and leaves the rest null, so pattern(cell, housing,
		// storageCell) uses only slots 0 and 1. More than nine ingredients makes arraycopy throw.
		System.arraycopy(grid, 0, m, 0, grid.length);
		Util.getAssemblerPattern(p).encodePattern(m, out);
		p.b(Items.itemEncodedAsemblerPattern.j());
		return p;
	}

	/** A box of walls and heat vents from 0, 64, 0 with the given blocks stacked up its middle. */
	void multiblock(ur... inside)
	{
		// Layers run from y 64 to 65 plus the count. Three blocks therefore give layers 64 to 68,
		// with the blocks at x 1, z 1 on 65, 66 and 67. A block is a vent where x+y+z is a
		// multiple of 5, as at 0, 65, 0.
		for (int y = 64; y < 66 + inside.length; y++)
			for (int z = 0; z < 3; z++)
				for (int x = 0; x < 3; x++)
					place(x == 1 && z == 1 && y > 64 && y <= 64 + inside.length ? inside[y - 65]
							: (y + x + z) % 5 == 0 ? Blocks.blkHeatVent : Blocks.blkAssemblerFieldWall, x, y, z);
	}

	@Test
	public void encoderEncodesAndShiftUseWipes()
	{
		place(Blocks.blkPatternEncoder, 0, 64, 0);
		hold(Items.itemAssemblerPattern);
		line("use bob 0 64 0 1");
		assertTrue(bob.bL instanceof ContainerPatternEncoder);
		line("click bob 11"); // the pattern from the hotbar
		line("click bob 0");
		line("button bob 0"); // no recipe: stays blank
		assertTrue(Items.itemAssemblerPattern.a(bob.bL.getSlot(0).c()));
		bob.bJ.setItemStack(new ur(up.D));
		// Sticks go in slots 2, 4, 6 and 8, and the tooltip below reads this back as 4 sticks
		// making 1 wooden gear.
		for (int slot = 2; slot < 10; slot += 2)
			line("click bob " + slot);
		bob.bJ.setItemStack(null);
		line("button bob 0");
		ur encoded = bob.bL.getSlot(0).c();
		assertEquals(Items.itemEncodedAsemblerPattern.j(), encoded.j());
		List tip = new ArrayList();
		encoded.b().addInformation(encoded, bob, tip, false);
		assertEquals("[Crafts: 1 " + Materials.matWoodenGear.r() + ", With 4 " + new ur(up.D).r() + "]", tip.toString());
		line("sneak bob on");
		assertEquals(Items.itemAssemblerPattern.toString(), encoded.b().onItemRightClick(encoded, world, bob).toString());
	}

	@Test
	public void multiblockPagesThroughAssemblers()
	{
		multiblock(Blocks.blkAssembler, Blocks.blkCraftingAccelerator, Blocks.blkAssembler);
		line("tick");
		line("use bob 0 64 0 1");
		assertTrue(bob.bL instanceof ContainerAssembler);
		TileAssembler first = (TileAssembler) ((ContainerAssembler) bob.bL).getTile();
		assertSame(tile(1, 65, 1), first);
		bob.bJ.setItemStack(pattern(Materials.matWoodenGear, null, new ur(up.D), null, new ur(up.D), null, new ur(up.D), null, new ur(up.D)));
		line("click bob 3");
		assertNotNull(first.a(3));
		bob.bJ.setItemStack(Items.itemAssemblerPattern.l()); // a blank one is refused
		line("click bob 4");
		assertNull(first.a(4));
		bob.bJ.setItemStack(null);
		// Button 1 pages to the other assembler, at 1, 67, 1, and a second press comes back to the
		// first.
		line("button bob 1");
		assertSame(tile(1, 67, 1), ((ContainerAssembler) bob.bL).getTile());
		line("button bob 1");
		assertSame(first, ((ContainerAssembler) bob.bL).getTile());
		line("close bob");
		// 2, 66, 2 is a vent, since 2+66+2 is 70. Breaking it leaves the assembler with no
		// cluster, so the multiblock GUI no longer opens.
		line("break bob 2 66 2");
		line("tick");
		line("use bob 0 64 0 1");
		assertNull(first.getCluster());
		assertFalse(bob.bL instanceof ContainerAssembler);
	}

	/** Controller, drive with a 4k cell and terminal beside a 3x3x3 multiblock whose assembler holds the patterns. */
	TileController network(ur... patterns)
	{
		multiblock(Blocks.blkAssembler);
		place(Blocks.blkController, 3, 64, 0);
		place(Blocks.blkDrive, 4, 64, 0);
		place(Blocks.blkTerminal, 3, 64, 1);
		((la) tile(4, 64, 0)).a(0, Items.itemCell4k.l());
		for (int x = 0; x < patterns.length; x++)
			((la) tile(1, 65, 1)).a(x, patterns[x]);
		// Parts have no grid before a tick, as networkFormsAndSplits shows, so this ticks before
		// the caller uses the controller.
		line("tick 3");
		return (TileController) tile(3, 64, 0);
	}

	static final ur R = new ur(up.aC), GOLD = new ur(up.p);

	TileController cellNetwork()
	{
		ur q = Materials.matQuartz;
		// A 1k cell needs a housing and a storage cell. A storage cell needs four R, four quartz
		// and one GOLD, laid out as R q R, q GOLD q, R q R.
		return network(pattern(Items.itemCell1k, Materials.matStorageCellHouseing, Materials.matStorageCell),
				pattern(Materials.matStorageCell, R, q, R, q, GOLD, q, R, q, R));
	}

	@Test
	public void terminalOrdersCraftWithSubCrafting()
	{
		TileController tc = cellNetwork();
		IMEInventory net = tc.getCellArray();
		// Two cells need 2 housings, 8 R, 8 quartz and 2 GOLD, which is exactly this stock plus
		// the one spare housing counted afterwards.
		net.addItems(stack(Materials.matStorageCellHouseing, 3));
		net.addItems(stack(R, 8));
		net.addItems(stack(Materials.matQuartz, 8));
		net.addItems(stack(GOLD, 2));
		line("use bob 3 64 1 1");
		line("type bob " + Items.itemCell1k.r());
		line("mouse bob 9 19");
		assertTrue(bob.bL instanceof ContainerCrafting);
		assertTrue(Items.itemCell1k.a(bob.bL.getSlot(0).c()));
		line("button bob 0"); // +1: two
		line("button bob 6");
		assertTrue(bob.bL instanceof ContainerTerminal);
		line("tick 10");
		net = tc.getCellArray();
		assertEquals(2, net.countOfItemType(Items.itemCell1k));
		assertEquals(1, net.countOfItemType(Materials.matStorageCellHouseing));
		assertEquals(0, net.countOfItemType(R) + net.countOfItemType(Materials.matStorageCell));
		// no quartz and no pattern for it: nothing is taken
		net.addItems(stack(R, 4));
		net.addItems(stack(GOLD, 1));
		tc.craftingRequest(stack(Items.itemCell1k, 1));
		line("tick 5");
		// The first order used all 8 quartz, so the 4 R and 1 GOLD added for another storage cell
		// stay put.
		assertEquals(4, net.countOfItemType(R));
		assertEquals(1, net.countOfItemType(GOLD));
		assertEquals(1, net.countOfItemType(Materials.matStorageCellHouseing));
		assertEquals(2, net.countOfItemType(Items.itemCell1k));
	}

	@Test
	public void exportBusAndInterfaceOrderCrafts()
	{
		ur gear = Materials.matWoodenGear, crank = Materials.matCrank, s = new ur(up.D);
		// The gear takes 4 sticks and the crank 5, so both crafts together use all 9 sticks
		// stocked here.
		TileController tc = network(pattern(gear, null, s, null, s, null, s, null, s), pattern(crank, s, s, s, null, null, s, null, null, s));
		tc.getCellArray().addItems(stack(s, 9));
		place(Blocks.blkOutputCable, 5, 64, 0);
		place(Blocks.blkInterface, 5, 65, 0); // no grid: the bus's target
		line("use bob 5 64 0 1");
		line("button bob 1");
		line("button bob 1"); // Single, Stack, Craft
		bob.bJ.setItemStack(gear.l());
		line("click bob 0");
		place(Blocks.blkInterface, 3, 64, -1);
		((TileInterfaceBase) tile(3, 64, -1)).Exports.a(0, crank.l());
		line("tick 60");
		// String.valueOf turns an empty slot into "null", so a missing gear fails the assert
		// instead of throwing.
		assertEquals(gear.toString(), String.valueOf(((la) tile(5, 65, 0)).a(0)));
		assertEquals(crank.toString(), String.valueOf(((la) tile(3, 64, -1)).a(0)));
		assertEquals(0, tc.getCellArray().countOfItemType(s));
	}
}
