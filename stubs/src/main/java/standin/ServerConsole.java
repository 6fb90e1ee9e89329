// Stand-in for the Minecraft 1.4.7 server console: starts the server in the working folder, loads the mods
// on the class path, then reads lines from standard input, each acting as a player or the console would.
// What players receive is printed as "[name] text".
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.iq;
import unnamed.yc;

public class ServerConsole
{
	public static final String HELP = "lines: join <player> | leave <player> | <player> /<command> [args] | /<command> [args]"
			+ " | rightclick|leftclick|break <player> <x> <y> <z> | explode <x> <y> <z> [dimension] | die <player>"
			+ " | move <player> <x> <y> <z> [dimension] | where <player> | setblock <x> <y> <z> <id> [dimension] | stop";

	public static void main(String[] args) throws IOException
	{
		Server.start();
		System.out.println("Server started; " + HELP);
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
}
