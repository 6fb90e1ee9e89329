// Stand-in for the Minecraft 1.4.7 server console: starts the server in the working folder, loads the mods
// on the class path, then reads lines from standard input, each acting as a player or the console would.
// What players receive is printed as "[name] text".
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;

import unnamed.InventoryCrafting;
import unnamed.amq;
import unnamed.any;
import unnamed.atb;
import unnamed.atn;
import unnamed.la;
import unnamed.rq;
import unnamed.sr;
import unnamed.up;
import unnamed.ur;
import unnamed.wj;
import unnamed.wn;

import unnamed.iq;
import unnamed.yc;

/**
 * Reads standard input line by line after Server.start, skipping blank lines and lines starting
 * with #, until "stop" or the end of input, then calls Server.stop. Each line goes to handle,
 * which sends a line starting with a slash to the console's command, then tries meLine and its
 * per-player playerLine, and then the join, explode, setblock, player-command and other
 * player-action forms. A RuntimeException from any line is printed and the loop goes on. After
 * every line, printChat prints and clears each player's queued chat with colour codes stripped, so
 * each reply follows the line that caused it. GUI button presses, typing, mouse clicks and the gui
 * listing of a terminal page or controller status run inside Client.run. The gui listing reads the
 * screen's fields by name through reflection, and a field that is absent gives null and is
 * skipped.
 */
public class ServerConsole
{
	public static final String HELP = "lines: join <player> | leave <player> | <player> /<command> [args] | /<command> [args]"
			+ " | rightclick|leftclick|break <player> <x> <y> <z> | explode <x> <y> <z> [dimension] | die <player>"
			+ " | move <player> <x> <y> <z> [dimension] | where <player> | setblock <x> <y> <z> <id> [dimension] | stop";

	public static void main(String[] args) throws IOException
	{
		Server.start();
		System.out.println("Server started; " + HELP);
		System.out.println("ME " + ME_HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.equals("stop"))
				break;
			try
			{
				handle(line);
			}
			catch (RuntimeException e)
			{
				System.out.println("Error: " + e);
			}
			printChat();
		}
		Server.stop();
		printChat();
		System.out.println("Server stopped");
	}

	//runs one typed line
	public static void handle(String line)
	{
		String[] w = line.split(" +");
		if (line.startsWith("/"))
		{
			Server.command(Server.console, line);
			return;
		}
		if (meLine(w, line))
			return;
		if (w[0].equals("join"))
		{
			Server.join(w[1]);
			System.out.println(w[1] + " joined the game");
			return;
		}
		if (w[0].equals("explode"))
		{
			yc world = Server.world(w.length > 4 ? num(w[4]) : 0);
			System.out.println("Explosion destroyed " + Server.explode(world, num(w[1]), num(w[2]), num(w[3])) + " blocks");
			return;
		}
		if (w[0].equals("setblock"))
		{
			Server.world(w.length > 5 ? num(w[5]) : 0).setBlock(num(w[1]), num(w[2]), num(w[3]), num(w[4]), 0);
			return;
		}
		if (w.length > 1 && w[1].startsWith("/"))
		{
			if (Server.getPlayer(w[0]) == null)
				throw new IllegalArgumentException("no player " + w[0]);
			Server.command(Server.getPlayer(w[0]), line.substring(line.indexOf('/')));
			return;
		}
		iq player = w.length > 1 ? Server.getPlayer(w[1]) : null;
		if (player == null)
			throw new IllegalArgumentException("unknown line or player; " + HELP);
		if (w[0].equals("leave"))
		{
			Server.leave(player);
			System.out.println(player.bR + " left the game");
		}
		else if (w[0].equals("rightclick"))
			System.out.println(Server.rightClick(player, num(w[2]), num(w[3]), num(w[4])) ? "used" : "cancelled");
		else if (w[0].equals("leftclick"))
			System.out.println(Server.leftClick(player, num(w[2]), num(w[3]), num(w[4])) ? "clicked" : "cancelled");
		else if (w[0].equals("break"))
			System.out.println(Server.breakBlock(player, num(w[2]), num(w[3]), num(w[4])) ? "broken" : "cancelled");
		else if (w[0].equals("die"))
		{
			Server.die(player);
			System.out.println(player.bR + " died");
		}
		else if (w[0].equals("move"))
			Server.moveTo(player, num(w[2]) + 0.5, num(w[3]), num(w[4]) + 0.5, w.length > 5 ? num(w[5]) : player.aq);
		else if (w[0].equals("where"))
			System.out.println(player.bR + " is at " + (int) Math.floor(player.t) + " " + (int) Math.floor(player.u) + " "
					+ (int) Math.floor(player.v) + " in dimension " + player.aq);
		else
			throw new IllegalArgumentException("unknown line; " + HELP);
	}

	private static int num(String s)
	{
		return Integer.parseInt(s);
	}

	private static void printChat()
	{
		for (Object p : Server.players)
		{
			iq player = (iq) p;
			for (Object message : player.chat)
				System.out.println("[" + player.bR + "] " + plain((String) message));
			player.chat.clear();
		}
	}

	//a chat line without its colour codes
	static String plain(String message)
	{
		return message.replaceAll("\u00a7.", "");
	}

	public static final String ME_HELP = "lines: give <player> <id>[:<damage>]|<name>[:<damage>] [count] | select <player> <hotbar slot>"
			+ " | sneak <player> on|off | use|place <player> <x> <y> <z> <side> | useitem|tooltip <player> | gui <player> | click <player> <slot> [left|right|shift]"
			+ " | button <player> <index> | mouse <player> <x> <y> [left|right] | type <player> <text> | close <player> | inventory <player> | tick [n]"
			+ " | craft <9 items or -> | smelt <item> | generate <chunkX> <chunkZ> [dimension] | show <x> <y> <z> [dimension]";

	//the lines for what the ME mod's jobs need; false for other lines
	static boolean meLine(String[] w, String line)
	{
		if (w[0].equals("tick"))
		{
			int n = w.length > 1 ? num(w[1]) : 1;
			for (int i = 0; i < n; i++)
				Server.tick();
			System.out.println("Ticked " + n + " times");
		}
		else if (w[0].equals("craft"))
		{
			InventoryCrafting grid = new InventoryCrafting(new rq(), 3, 3);
			for (int i = 0; i < 9; i++)
				grid.a(i, w[i + 1].equals("-") ? null : item(w[i + 1], 1));
			System.out.println("Crafts " + text(wn.a().findMatchingRecipe(grid, Server.world(0))));
		}
		else if (w[0].equals("smelt"))
			System.out.println("Smelts into " + text(wj.a().getSmeltingResult(item(w[1], 1))));
		else if (w[0].equals("generate"))
		{
			GameRegistry.generateWorld(num(w[1]), num(w[2]), Server.world(w.length > 3 ? num(w[3]) : 0));
			System.out.println("Generated chunk " + w[1] + " " + w[2]);
		}
		else if (w[0].equals("show"))
			show(Server.world(w.length > 4 ? num(w[4]) : 0), num(w[1]), num(w[2]), num(w[3]));
		else if (w.length > 1 && Server.getPlayer(w[1]) != null && playerLine(Server.getPlayer(w[1]), w, line))
			;
		else
			return false;
		return true;
	}

	static boolean playerLine(iq player, String[] w, String line)
	{
		if (w[0].equals("give"))
		{
			ur stack = item(w[2], w.length > 3 ? num(w[3]) : 1);
			String given = text(stack);
			player.bJ.addItemStackToInventory(stack);
			System.out.println("Gave " + given + " to " + player.bR);
		}
		else if (w[0].equals("select"))
			player.bJ.c = num(w[2]);
		else if (w[0].equals("sneak"))
			player.sneaking = w[2].equals("on");
		else if (w[0].equals("use") || w[0].equals("place"))
			use(player, w[0].equals("use"), num(w[2]), num(w[3]), num(w[4]), num(w[5]));
		else if ((w[0].equals("useitem") || w[0].equals("tooltip")) && player.bS() == null)
			System.out.println(player.bR + " holds nothing");
		else if (w[0].equals("useitem"))
		{
			ur held = player.bS();
			ur left = held.b().onItemRightClick(held, player.p, player);
			player.bJ.a(player.bJ.c, left == null || left.a <= 0 ? null : left);
			System.out.println("used " + text(held) + "; holds " + text(player.bS()));
			if (player.currentScreen != null || player.bL != player.inventoryContainer)
				System.out.println("Open GUI: " + player.bL.getClass().getName());
		}
		else if (w[0].equals("tooltip"))
		{
			//the tooltip starts with the name, as the client shows it
			List lines = new ArrayList();
			lines.add(player.bS().r());
			player.bS().b().addInformation(player.bS(), player, lines, false);
			System.out.println(String.join(", ", lines));
		}
		else if (w[0].equals("inventory"))
		{
			for (int i = 0; i < player.bJ.k_(); i++)
			{
				if (player.bJ.a(i) != null)
					System.out.println("  " + i + (i == player.bJ.c ? "*" : "") + ": " + text(player.bJ.a(i)));
			}
			System.out.println("  cursor: " + text(player.bJ.getItemStack()));
		}
		else if (w[0].equals("gui"))
			gui(player);
		else if (w[0].equals("click"))
		{
			String how = w.length > 3 ? w[3] : "left";
			player.bL.slotClick(num(w[2]), how.equals("right") ? 1 : 0, how.equals("shift") ? 1 : 0, player);
			System.out.println("Slot " + w[2] + " now holds " + text(player.bL.getSlot(num(w[2])).c()) + "; cursor " + text(player.bJ.getItemStack()));
		}
		else if (w[0].equals("button") || w[0].equals("type"))
		{
			final GuiContainer screen = player.currentScreen;
			if (screen == null)
				throw new IllegalArgumentException(player.bR + " has no GUI open");
			final atb button = w[0].equals("button") ? (atb) screen.i.get(num(w[2])) : null;
			final String typed = line.substring(line.indexOf(w[1]) + w[1].length()).trim().replace("\\b", "\b");
			Client.run(player, new Runnable()
			{
				public void run()
				{
					if (button != null)
						screen.press(button);
					for (int i = 0; button == null && i < typed.length(); i++)
						screen.a(typed.charAt(i), typed.charAt(i) == '\b' ? 14 : 0);
				}
			});
			if (screen.closed)
				player.closeScreen();
			System.out.println(button != null ? "Pressed " + button.e : "Typed " + typed.length() + " keys");
		}
		else if (w[0].equals("mouse"))
		{
			final GuiContainer screen = player.currentScreen;
			if (screen == null)
				throw new IllegalArgumentException(player.bR + " has no GUI open");
			final int[] at = { num(w[2]) + (screen.g - screen.b) / 2, num(w[3]) + (screen.h - screen.c) / 2, w.length > 4 && w[4].equals("right") ? 1 : 0 };
			Client.run(player, new Runnable()
			{
				public void run()
				{
					screen.a(at[0], at[1], at[2]);
				}
			});
			System.out.println("Clicked at " + w[2] + " " + w[3] + "; cursor " + text(player.bJ.getItemStack()));
		}
		else if (w[0].equals("close"))
		{
			player.closeScreen();
			System.out.println(player.bR + " closed the GUI");
		}
		else
			return false;
		return true;
	}

	//a right click on the block at x, y, z against side: the block is activated (unless sneaking with something in hand), else the held item is used on it; place only uses the item
	static void use(iq player, boolean activate, int x, int y, int z, int side)
	{
		if (!Server.rightClick(player, x, y, z))
		{
			System.out.println("cancelled");
			return;
		}
		yc world = player.p;
		amq block = amq.blocksList[world.a(x, y, z)];
		ur held = player.bS();
		String heldText = text(held);
		String result = "nothing happened";
		if (activate && block != null && (!player.ah() || held == null)
				&& block.onBlockActivated(world, x, y, z, player, side, 0.5F, 0.5F, 0.5F))
			result = "activated " + new ur(block, 1, world.getMeta(x, y, z)).r();
		else if (held != null && held.b() != null && held.b().onItemUse(held, player, world, x, y, z, side, 0.5F, 0.5F, 0.5F))
			result = "used " + heldText;
		if (held != null && held.a <= 0)
			player.bJ.a(player.bJ.c, null);
		System.out.println(result);
		if (player.currentScreen != null || player.bL != player.inventoryContainer)
			System.out.println("Open GUI: " + player.bL.getClass().getName()
					+ (player.currentScreen == null ? "" : " / " + player.currentScreen.getClass().getName()));
	}

	//the open GUI: its container's slots, the cursor, the client GUI's buttons and text fields
	static void gui(iq player)
	{
		System.out.println("Container " + player.bL.getClass().getName());
		for (int i = 0; i < player.bL.c.size(); i++)
		{
			//the player's own inventory slots only when they hold something
			sr slot = player.bL.getSlot(i);
			if (slot.c() != null || slot.f != player.bJ)
				System.out.println("  slot " + i + " (" + slot.getClass().getSimpleName() + "): " + text(slot.c()));
		}
		System.out.println("  cursor: " + text(player.bJ.getItemStack()));
		GuiContainer screen = player.currentScreen;
		if (screen == null)
			return;
		System.out.println("GUI " + screen.getClass().getName());
		for (int i = 0; i < screen.i.size(); i++)
			System.out.println("  button " + i + " (" + screen.i.get(i).getClass().getSimpleName() + "): " + ((atb) screen.i.get(i)).e);
		for (Class c = screen.getClass(); c != null; c = c.getSuperclass())
		{
			for (Field field : c.getDeclaredFields())
			{
				if (field.getType() != atn.class)
					continue;
				try
				{
					field.setAccessible(true);
					atn text = (atn) field.get(screen);
					System.out.println("  text field " + field.getName() + ": " + (text == null ? "-" : "\"" + text.b() + "\""));
				}
				catch (IllegalAccessException e)
				{
				}
			}
		}
		//what the client draws: the terminal's page of items after search and scroll, the controller's status
		final Object gui = screen;
		Client.run(player, new Runnable()
		{
			public void run()
			{
				try
				{
					Object net = field(gui, "net"), tc = field(gui, "tc");
					if (net != null)
					{
						Method slot = net.getClass().getMethod("getItemsByTypeSlot", int.class);
						int first = (Integer) field(gui, "scroll") * 9, count = (Integer) field(gui, "rows") * 9;
						for (int s = 0; s < count; s++)
						{
							ur is = (ur) slot.invoke(net, first + s);
							if (is != null)
								System.out.println("  item " + s + ": " + text(is));
						}
					}
					if (tc != null)
						for (String status : ((String) tc.getClass().getMethod("getMsg").invoke(tc)).split("\n"))
							System.out.println("  status: " + status);
				}
				catch (ReflectiveOperationException e)
				{
					throw new RuntimeException(e);
				}
			}
		});
	}

	//the named field of the object's class or a superclass, or null when there is none
	static Object field(Object o, String name) throws IllegalAccessException
	{
		for (Class c = o.getClass(); c != null; c = c.getSuperclass())
			for (Field field : c.getDeclaredFields())
				if (field.getName().equals(name))
				{
					field.setAccessible(true);
					return field.get(o);
				}
		return null;
	}

	//the block at x, y, z, its tile and the tile's inventory, and stacks lying there
	static void show(yc world, int x, int y, int z)
	{
		amq block = amq.blocksList[world.a(x, y, z)];
		System.out.println("Block " + world.a(x, y, z) + ":" + world.getMeta(x, y, z) + (block == null ? "" : " " + new ur(block, 1, world.getMeta(x, y, z)).r()));
		any tile = world.q(x, y, z);
		if (tile != null)
			System.out.println("Tile " + tile.getClass().getName());
		if (tile instanceof la)
		{
			la inv = (la) tile;
			for (int i = 0; i < inv.k_(); i++)
			{
				if (inv.a(i) != null)
					System.out.println("  " + i + ": " + text(inv.a(i)));
			}
		}
		for (Iterator it = world.entities.iterator(); it.hasNext();)
		{
			Object e = it.next();
			if (e instanceof EntityItem && (int) Math.floor(((EntityItem) e).t) == x && (int) Math.floor(((EntityItem) e).u) == y
					&& (int) Math.floor(((EntityItem) e).v) == z)
				System.out.println("  lying: " + text(((EntityItem) e).stack));
		}
	}

	//an item by id[:damage] or by registered block or item name[:damage]
	static ur item(String spec, int count)
	{
		String[] parts = spec.split(":");
		int damage = parts.length > 1 ? num(parts[1]) : 0;
		if (parts[0].matches("-?\\d+"))
			return new ur(num(parts[0]), count, damage);
		amq block = (amq) GameRegistry.blockNames.get(parts[0]);
		if (block != null)
			return new ur(block, count, damage);
		for (int id = 0; id < up.e.length; id++)
		{
			if (up.e[id] != null && up.e[id].a().equals(parts[0]))
				return new ur(up.e[id], count, damage);
		}
		throw new IllegalArgumentException("no item " + spec);
	}

	static String text(ur stack)
	{
		return stack == null ? "nothing" : stack.a + " x " + stack.r() + " (" + stack.c + ":" + stack.j() + ")";
	}
}
