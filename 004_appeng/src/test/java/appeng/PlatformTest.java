package appeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.common.AppEng;
import appeng.common.AppEngTile;
import appeng.me.tile.TileController;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import standin.Server;

import unnamed.amq;
import unnamed.any;
import unnamed.bq;
import unnamed.di;
import unnamed.up;
import unnamed.ur;

/**
 * The ME mod's platform: it loads, its parts form networks, tiles describe themselves to the client,
 * and other mods reach cells through its API.
 */
public class PlatformTest extends MEServer
{
	IGridTileEntity grid(int x, int y, int z)
	{
		return (IGridTileEntity) tile(x, y, z);
	}

	@Test
	public void modLoads()
	{
		// its block and item under their ids, its tile entity under its name
		assertNotNull(amq.blocksList[Blocks.blkController.c]);
		assertSame(Items.itemCell1k.b(), up.e[Items.itemCell1k.c]);
		place(Blocks.blkController, 0, 64, 0);
		bq tag = new bq();
		tile(0, 64, 0).b(tag);
		assertTrue(any.createAndLoadEntity(tag) instanceof TileController);
	}

	@Test
	public void networkFormsAndSplits()
	{
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkCable, 1, 64, 0);
		place(Blocks.blkCable, 2, 64, 0);
		place(Blocks.blkDrive, 3, 64, 0);
		place(Blocks.blkCable_Colored[0], 1, 64, 1);
		assertNull(grid(3, 64, 0).getGrid());
		line("tick");
		assertNotNull(grid(0, 64, 0).getGrid());
		for (int x = 1; x < 4; x++)
			assertSame(grid(0, 64, 0).getGrid(), grid(x, 64, 0).getGrid());
		assertNull(grid(1, 64, 1).getGrid());
		line("break bob 2 64 0");
		line("tick");
		assertSame(grid(0, 64, 0).getGrid(), grid(1, 64, 0).getGrid());
		assertNull(grid(3, 64, 0).getGrid());
		// kept across a restart: the tiles come back under their ids, with their colours
		Server.stop();
		Server.start();
		world = Server.world(0);
		bob = Server.join("bob");
		line("tick");
		assertSame(grid(0, 64, 0).getGrid(), grid(1, 64, 0).getGrid());
		assertNotNull(grid(0, 64, 0).getGrid());
		assertNull(grid(1, 64, 1).getGrid());
		// a second controller on the network: no part has a grid
		place(Blocks.blkController, 1, 64, -1);
		line("tick");
		assertNull(grid(0, 64, 0).getGrid());
		assertNull(grid(1, 64, 0).getGrid());
	}

	@Test
	public void darkCableWithoutRedstoneJoinsNothingAfterARestart()
	{
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkDrive, 2, 64, 0);
		place(Blocks.blkDarkCable, 1, 64, 0);
		line("tick");
		assertNull(grid(2, 64, 0).getGrid());
		Server.stop();
		Server.start();
		world = Server.world(0);
		line("tick");
		assertNull(grid(2, 64, 0).getGrid());
	}

	@Test
	public void descriptionReachesClient()
	{
		place(Blocks.blkDrive, 0, 64, 0);
		line("tick");
		AppEngTile drive = (AppEngTile) tile(0, 64, 0);
		assertEquals(24, drive.getBlockTextureFromSide(3));
		// a full cell put in through the drive's GUI: the lights are set from the packet alone
		ur cell = Items.itemCell1k.l();
		ur quartz = Materials.matQuartz.l();
		quartz.a = 8128;
		Util.getCell(cell).addItems(quartz);
		hold(cell);
		line("use bob 0 64 0 1");
		line("click bob 54 shift");
		assertEquals(24, drive.getBlockTextureFromSide(3));
		line("tick");
		assertEquals(29, drive.getBlockTextureFromSide(3));
		// a bus's description, its own part then its settings, sent before a button changes a setting
		place(Blocks.blkInputCable, 2, 64, 0);
		IConfigureableTile bus = (IConfigureableTile) tile(2, 64, 0);
		di packet = (di) tile(2, 64, 0).l();
		line("use bob 2 64 0 1");
		line("button bob 0");
		assertEquals("WhenOff", bus.getConfiguration("RedstoneMode"));
		PacketDispatcher.sendPacketToPlayer(packet, (Player) bob);
		assertEquals("Ignore", bus.getConfiguration("RedstoneMode"));
	}

	@Test
	public void apiWorksOnRealCell()
	{
		ur cell = Items.itemCell1k.l();
		assertNull(Util.getCell(Materials.matQuartz));
		ur stone = new ur(amq.w, 64);
		assertNull(Util.getCell(cell).addItems(stone.l()));
		IMEInventoryUtil util = AppEng.getIMEInventoryUtil(Util.getCell(cell));
		assertEquals(64, util.getItemCountByType(stone));
		assertEquals(1, util.extractItemsByType(stone).a);
		assertEquals(63, AppEng.getIMEInventoryUtil(Util.getCell(cell)).getItemCountByType(stone));
		IMEInventory array = Util.getCellArray(Arrays.asList(Util.getCell(cell), Util.getCell(Items.itemCell4k.l())));
		assertEquals(63, array.countOfItemType(stone));
	}
}
