package appeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.ITileInterfaceApi;
import appeng.api.me.util.IMEInventory;

import unnamed.amq;
import unnamed.la;
import unnamed.up;
import unnamed.ur;

/**
 * The import and export buses, the level emitter and the interface, used as a player (or
 * another mod) would.
 */
public class AutomationTest extends MEServer
{
	static final ur STONE = new ur(amq.w, 1);
	static final ur BRICK = new ur(amq.z, 1);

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

	IMEInventory net()
	{
		return ((IGridTileEntity) tile(0, 64, 0)).getGrid().getCellArray();
	}

	int count(ur item)
	{
		return net().countOfItemType(item);
	}

	/** A bus of the kind at 2, 64 + y, 0 facing up, with stone set as its filter in its GUI, and above it an interface of no network as its chest. */
	la bus(ur kind, int y)
	{
		place(kind, 2, 64 + y, 0);
		place(Blocks.blkInterface, 2, 65 + y, 0);
		line("tick");
		line("use bob 2 " + (64 + y) + " 0 1");
		filter(STONE, 8);
		return (la) tile(2, 65 + y, 0);
	}

	/** Copies the stack from the hand (container slot hand) into the open GUI's first fake slot. */
	void filter(ur item, int hand)
	{
		hold(item);
		line("click bob " + hand);
		line("click bob 0");
		line("click bob " + hand);
	}

	@Test
	public void importBusPullsWhatItsFilterAndModesAllow()
	{
		network();
		place(Blocks.blkLevelEmitter, 2, 64, 0);
		place(Blocks.blkCable, 1, 65, 0);
		line("tick");
		line("use bob 2 64 0 1");
		filter(new ur(up.D, 1), 1);
		la chest = bus(Blocks.blkInputCable, 1);
		chest.a(0, new ur(amq.w, 5));
		chest.a(1, new ur(amq.z, 3));
		line("tick 6");
		assertEquals(1, count(STONE));

		// stack mode, and redstone mode WhenOn
		line("button bob 1");
		line("button bob 0");
		line("button bob 0");
		line("tick 12");
		assertEquals(1, count(STONE));
		// the emitter below the bus gives redstone once the network holds a stick
		net().addItems(new ur(up.D, 1));
		line("tick 30");
		assertEquals(5, count(STONE));
		assertNull(chest.a(0));
		assertEquals(3, chest.a(1).a);
		assertEquals(0, count(BRICK));
	}

	@Test
	public void exportBusPushesWhatItsFilterAndModesAllow()
	{
		network();
		la chest = bus(Blocks.blkOutputCable, 0);
		net().addItems(new ur(amq.w, 10));
		net().addItems(new ur(amq.z, 3));
		// WhenOn without redstone, then round to Ignore
		line("button bob 0");
		line("button bob 0");
		line("tick 12");
		assertNull(chest.a(0));

		line("button bob 0");
		line("button bob 0");
		line("tick 6");
		assertEquals(1, chest.a(0).a);
		assertEquals(9, count(STONE));
		line("button bob 1");
		line("tick 6");
		assertEquals(10, chest.a(0).a);
		assertNull(chest.a(1));
		assertEquals(1, net().storedItemTypes());
		assertEquals(3, count(BRICK));
	}

	@Test
	public void levelEmitterSignalsTheCountAgainstItsLimit()
	{
		network();
		place(Blocks.blkLevelEmitter, 2, 64, 0);
		line("tick");
		line("use bob 2 64 0 1");
		filter(STONE, 1);
		line("type bob \\b5");
		line("close bob");
		net().addItems(new ur(amq.w, 4));
		line("tick 21");
		assertFalse(world.l(2, 64, 0, 0));
		net().addItems(new ur(amq.w, 1));
		line("tick 21");
		assertTrue(world.l(2, 64, 0, 0));

		line("use bob 2 64 0 1");
		// WhenOff: redstone below the limit
		line("button bob 6");
		assertFalse(world.l(2, 64, 0, 0));
		net().extractItems(new ur(amq.w, 1));
		line("tick 21");
		assertTrue(world.l(2, 64, 0, 0));
	}

	@Test
	public void interfaceStocksExportsStoresInputAndServesOtherMods()
	{
		network();
		place(Blocks.blkInterface, 2, 64, 0);
		net().addItems(new ur(amq.w, 10));
		line("tick");
		line("use bob 2 64 0 1");
		// export 4 stone; slot 8 shows the interface's first slot
		filter(new ur(amq.w, 4), 25);
		line("tick 40");
		assertEquals(4, bob.bL.getSlot(8).c().a);
		assertEquals(6, count(STONE));

		// a machine takes 3 out, a pipe puts 3 stonebrick in
		la inv = (la) tile(2, 64, 0);
		inv.a(0, 3);
		inv.a(1, new ur(amq.z, 3));
		line("tick 2");
		assertEquals(4, bob.bL.getSlot(8).c().a);
		assertNull(bob.bL.getSlot(9).c());
		assertEquals(3, count(STONE));
		assertEquals(3, count(BRICK));

		// no export config left: the API reaches the network itself
		line("click bob 0");
		line("tick 40");
		assertNull(bob.bL.getSlot(8).c());
		assertEquals(7, count(STONE));
		ITileInterfaceApi api = (ITileInterfaceApi) inv;
		assertNull(api.apiAddNetworkItem(new ur(up.D, 5), true));
		assertEquals(5, count(new ur(up.D, 1)));
		List contents = api.apiGetNetworkContents();
		assertEquals(3, contents.size());
		assertEquals(2, api.apiExtractNetworkItem(new ur(amq.w, 2), false).a);
		assertEquals(7, count(STONE));
		assertEquals(2, api.apiExtractNetworkItem(new ur(amq.w, 2), true).a);
		assertEquals(5, count(STONE));
	}
}
