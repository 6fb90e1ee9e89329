/*
 * Supplies Forge's FML IGuiHandler with a server-side container and a client-side screen for each
 * numeric GUI id, built for the object that world.q returns at the given coordinates. FML calls
 * the server method on the server and the client method on the client for the same id, so both
 * methods must build matching pairs. Each id branch creates its object only when that object has
 * the expected type. Branches are separate ifs rather than an else chain, so a failed type test
 * falls through the remaining checks and ends in a null return.
 */
package appeng.gui;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngInternalInventory;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerChest;
import appeng.me.container.ContainerController;
import appeng.me.container.ContainerCrafting;
import appeng.me.container.ContainerCraftingTerminal;
import appeng.me.container.ContainerDrive;
import appeng.me.container.ContainerIOCable;
import appeng.me.container.ContainerInterface;
import appeng.me.container.ContainerLevelEmitter;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.container.ContainerPreformatter;
import appeng.me.container.ContainerStorageBus;
import appeng.me.container.ContainerTerminal;
import appeng.me.container.ContainerWireless;
import appeng.me.gui.GuiAssembler;
import appeng.me.gui.GuiAssemblerMB;
import appeng.me.gui.GuiChest;
import appeng.me.gui.GuiController;
import appeng.me.gui.GuiCrafting;
import appeng.me.gui.GuiCraftingTerminal;
import appeng.me.gui.GuiDrive;
import appeng.me.gui.GuiIOCable;
import appeng.me.gui.GuiInterface;
import appeng.me.gui.GuiLevelEmitter;
import appeng.me.gui.GuiPatternEncoder;
import appeng.me.gui.GuiPreformatter;
import appeng.me.gui.GuiStorageBus;
import appeng.me.gui.GuiTerminal;
import appeng.me.gui.GuiWireless;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileAssemblerMB;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileController;
import appeng.me.tile.TileDrive;
import appeng.me.tile.TileInterface;
import appeng.me.tile.TileLevelEmitter;
import appeng.me.tile.TilePatternEncoder;
import appeng.me.tile.TilePreformatter;
import appeng.me.tile.TileStorageBus;
import appeng.me.tile.TileTerminal;
import appeng.me.tile.TileWireless;
import appeng.tech1.container.ContainerGrinder;
import appeng.tech1.gui.GuiGrinder;
import appeng.tech1.tile.TileGrinder;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class AppEngGuiHandler
        implements IGuiHandler
{
	/**
	 * Ids run from 1 to 18 without gaps or repeats, and every one has a branch in both methods
	 * below; a new id needs a branch in each, or that side returns null.
	 */
	public static final int GUI_CHEST = 1;
	public static final int GUI_PATTERN_ENCODER = 2;
	public static final int GUI_DRIVE = 3;
	public static final int GUI_CONTROLLER = 4;
	public static final int GUI_ASSEMBLER = 5;
	public static final int GUI_INTERFACE = 6;
	public static final int GUI_TERMINAL = 7;
	public static final int GUI_PREFORMATTER = 8;
	public static final int GUI_IO_CABLE = 9;
	public static final int GUI_WIRELESS = 10;
	public static final int GUI_GRINDER = 11;
	public static final int GUI_CRAFTING = 12;
	public static final int GUI_CRAFTING_TERMINAL = 13;
	public static final int GUI_LEVELEMITTER = 14;
	/**
	 * The two _RETURN ids open the same terminals as GUI_TERMINAL and GUI_CRAFTING_TERMINAL; the
	 * client only differs by leaving the static initialSearch unchanged, while the plain ids reset
	 * it to an empty string.
	 */
	public static final int GUI_TERMINAL_RETURN = 15;
	public static final int GUI_CRAFTING_TERMINAL_RETURN = 16;
	public static final int GUI_ASSEMBLERMB = 17;
	public static final int GUI_STORAGE_BUS = 18;

	/**
	 * Returns the container for the id, or null when the id is unknown or the object at x, y, z
	 * fails the branch's type test.
	 */
	public Object getServerGuiElement(final int id, final qx player, final yc world, final int x, final int y, final int z)
	{
		if (id == GUI_CHEST)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileChest)
				return new ContainerChest(player.bJ, (TileChest) tile);
		}

		if (id == GUI_PATTERN_ENCODER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TilePatternEncoder)
				return new ContainerPatternEncoder(player.bJ, (TilePatternEncoder) tile);
		}

		if (id == GUI_DRIVE)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileDrive)
				return new ContainerDrive(player.bJ, (TileDrive) tile);
		}

		if (id == GUI_CONTROLLER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileController)
				return new ContainerController(player.bJ, (TileController) tile);
		}

		// A complete multiblock is checked first, so both assembler ids on a complete cluster use
		// the cluster's assembler at index 0, passed as both arguments; otherwise a lone
		// TileAssembler is passed as both arguments.
		if (id == GUI_ASSEMBLER || id == GUI_ASSEMBLERMB)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileAssemblerMB && ((TileAssemblerMB) tile).isComplete())
			{
				final TileAssemblerMB mb = (TileAssemblerMB) tile;
				final TileAssembler firstAssembler = mb.getCluster().getAssembler(0);
				return new ContainerAssembler(player.bJ, firstAssembler, firstAssembler);
			}
			else if (tile instanceof TileAssembler)
				return new ContainerAssembler(player.bJ, tile, (TileAssembler) tile);
		}

		if (id == GUI_INTERFACE)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileInterface)
				return new ContainerInterface(player.bJ, (TileInterface) tile);
		}

		if (id == GUI_PREFORMATTER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TilePreformatter)
				return new ContainerPreformatter(player.bJ, (TilePreformatter) tile);
		}

		// The terminal can be opened on a TileController directly or on a TileTerminal; the
		// controller test runs first.
		if (id == GUI_TERMINAL || id == GUI_TERMINAL_RETURN)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileController)
				return new ContainerTerminal(player.bJ, (TileController) tile);
			else if (tile instanceof TileTerminal)
				return new ContainerTerminal(player.bJ, (TileTerminal) tile);
		}

		if (id == GUI_CRAFTING_TERMINAL || id == GUI_CRAFTING_TERMINAL_RETURN)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileController)
				return new ContainerCraftingTerminal(player.bJ, (TileController) tile);
			else if (tile instanceof TileTerminal)
				return new ContainerCraftingTerminal(player.bJ, (TileTerminal) tile);
		}

		if (id == GUI_IO_CABLE)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof ITileIOCable)
				return new ContainerIOCable(player.bJ, (ITileIOCable) tile);
		}

		if (id == GUI_WIRELESS)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileWireless)
				return new ContainerWireless(player.bJ, (TileWireless) tile);
		}
		if (id == GUI_GRINDER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileGrinder)
				return new ContainerGrinder(player.bJ, (TileGrinder) tile);
		}
		// Any grid tile can open crafting, but the container needs the controller's
		// lastCraftingRequest, so no container is made when the tile has no grid or the grid has
		// no controller.
		if (id == GUI_CRAFTING)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof IGridTileEntity)
			{
				final IGridTileEntity gridTile = (IGridTileEntity) tile;
				final IGridInterface gi = gridTile.getGrid();
				if (gi != null)
				{
					final any controller = gi.getController();
					if (controller != null)
						return new ContainerCrafting(player.bJ, gridTile, ((TileController) controller).lastCraftingRequest);
				}
			}
		}
		if (id == GUI_LEVELEMITTER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileLevelEmitter)
				return new ContainerLevelEmitter(player.bJ, (TileLevelEmitter) tile);
		}
		// The storage bus container also receives the bus's getConfiguration() result as a
		// separate argument, and the client screen does the same.
		if (id == GUI_STORAGE_BUS)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileStorageBus)
				return new ContainerStorageBus(player.bJ, (TileStorageBus) tile, ((TileStorageBus) tile).getConfiguration());
		}

		return null;
	}

	/**
	 * Returns the screen for the id, or null on no match; each branch mirrors the server branch
	 * for the same id so the screen pairs with the server's container.
	 */
	public Object getClientGuiElement(final int id, final qx player, final yc world, final int x, final int y, final int z)
	{
		if (id == GUI_CHEST)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileChest)
				return new GuiChest(player.bJ, (TileChest) tile);
		}

		if (id == GUI_PATTERN_ENCODER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TilePatternEncoder)
				return new GuiPatternEncoder(player.bJ, (TilePatternEncoder) tile);
		}

		if (id == GUI_DRIVE)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileDrive)
				return new GuiDrive(player.bJ, (TileDrive) tile);
		}

		if (id == GUI_CONTROLLER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileController)
				return new GuiController(player.bJ, (TileController) tile);
		}

		// A complete multiblock gets GuiAssemblerMB with a null tile and a new
		// AppEngInternalInventory built as (null, 54), rather than the cluster's assembler the
		// server uses. Otherwise GUI_ASSEMBLERMB builds GuiAssemblerMB on the tile, and
		// GUI_ASSEMBLER builds GuiAssembler only for a TileAssembler.
		if (id == GUI_ASSEMBLER || id == GUI_ASSEMBLERMB)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileAssemblerMB && ((TileAssemblerMB) tile).isComplete())
				return new GuiAssemblerMB(player.bJ, null, new AppEngInternalInventory(null, 54));
			else if (id == GUI_ASSEMBLERMB)
				return new GuiAssemblerMB(player.bJ, (TileAssembler) tile, (TileAssembler) tile);
			else if (tile instanceof TileAssembler)
				return new GuiAssembler(player.bJ, (TileAssembler) tile, (TileAssembler) tile);
		}

		if (id == GUI_INTERFACE)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileInterface)
				return new GuiInterface(player.bJ, (TileInterface) tile);
		}

		if (id == GUI_PREFORMATTER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TilePreformatter)
				return new GuiPreformatter(player.bJ, (TilePreformatter) tile);
		}

		if (id == GUI_TERMINAL || id == GUI_TERMINAL_RETURN)
		{
			// A plain open starts with an empty search, while GUI_TERMINAL_RETURN leaves the last
			// value of initialSearch in place.
			if (id == GUI_TERMINAL)
				GuiTerminal.initialSearch = "";
			// the client terminal is opened without a tile; its contents come from the server
			return new GuiTerminal(new ContainerTerminal(player.bJ, null));
		}

		// Unlike the plain terminal, the client crafting terminal builds its container from the
		// tile, so a tile that is neither controller nor terminal falls through to null.
		if (id == GUI_CRAFTING_TERMINAL || id == GUI_CRAFTING_TERMINAL_RETURN)
		{
			final any tile = world.q(x, y, z);
			if (id == GUI_CRAFTING_TERMINAL)
				GuiCraftingTerminal.initialSearch = "";
			if (tile instanceof TileController)
				return new GuiCraftingTerminal(new ContainerCraftingTerminal(player.bJ, (TileController) tile));
			else if (tile instanceof TileTerminal)
				return new GuiCraftingTerminal(new ContainerCraftingTerminal(player.bJ, (TileTerminal) tile));
		}

		if (id == GUI_IO_CABLE)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof ITileIOCable)
				return new GuiIOCable(player.bJ, (ITileIOCable) tile);
		}

		if (id == GUI_WIRELESS)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileWireless)
				return new GuiWireless(player.bJ, (TileWireless) tile);
		}
		if (id == GUI_GRINDER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileGrinder)
				return new GuiGrinder(player.bJ, (TileGrinder) tile);
		}
		// The client crafting screen is built with null and reads nothing from the world, whereas
		// the server side needs a grid with a controller before it makes a container.
		if (id == GUI_CRAFTING)
			return new GuiCrafting(player.bJ, null);
		if (id == GUI_LEVELEMITTER)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileLevelEmitter)
				return new GuiLevelEmitter(player.bJ, (TileLevelEmitter) tile);
		}
		if (id == GUI_STORAGE_BUS)
		{
			final any tile = world.q(x, y, z);
			if (tile instanceof TileStorageBus)
				return new GuiStorageBus(player.bJ, (TileStorageBus) tile, ((TileStorageBus) tile).getConfiguration());
		}

		return null;
	}

}
