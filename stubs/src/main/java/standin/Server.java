// Stand-in for the Minecraft 1.4.7 dedicated server, written from the project's calls: worlds by
// dimension, the players online, the command manager, and the mods found on the class path.
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.JarFile;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.EventBus;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import unnamed.aa;
import unnamed.amq;
import unnamed.iq;
import unnamed.ur;
import unnamed.yc;

public class Server
{
	public static Map worlds = new LinkedHashMap();
	public static List players = new ArrayList();
	public static Map commands = new LinkedHashMap();
	public static List hooks = new ArrayList();

	//the console as a command sender; its replies are printed at once
	public static aa console = new aa()
	{
		public void a(String message)
		{
			System.out.println("[Server] " + ServerConsole.plain(message));
		}

		public String c_()
		{
			return "Server";
		}
	};

	//starts with nothing registered and loads the @Mod classes found on the class path
	public static void start()
	{
		worlds.clear();
		players.clear();
		commands.clear();
		hooks.clear();
		MinecraftForge.EVENT_BUS = new EventBus();
		GameRegistry.playerTrackers.clear();
		GameRegistry.reset();
		for (CoreHook hook : ServiceLoader.load(CoreHook.class))
			hooks.add(hook);
		Loader.loadMods(findMods(), Side.SERVER);
	}

	//the mods keep their files on disk; everything in memory is dropped
	public static void stop()
	{
		for (Object player : new ArrayList(players))
			leave((iq) player);
		for (Object world : worlds.values())
			keep((yc) world, true);
		worlds.clear();
		commands.clear();
	}

	//classes annotated with @Mod in the class path's folders and jars, the local Maven repository left out
	static List findMods()
	{
		List mods = new ArrayList();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
		{
			File file = new File(entry);
			if (entry.contains(".m2") || !file.exists())
				continue;
			List names = new ArrayList();
			try
			{
				if (file.isDirectory())
					listClasses(file, "", names);
				else
				{
					JarFile jar = new JarFile(file);
					for (Enumeration e = jar.entries(); e.hasMoreElements();)
						names.add(e.nextElement().toString());
					jar.close();
				}
			}
			catch (Exception e)
			{
				continue;
			}
			for (Object name : names)
			{
				String path = (String) name;
				if (!path.endsWith(".class"))
					continue;
				try
				{
					Class c = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, Server.class.getClassLoader());
					if (c.isAnnotationPresent(Mod.class))
						mods.add(c);
				}
				catch (Throwable e)
				{
					// a class that can't load here is no mod of this side
				}
			}
		}
		return mods;
	}

	private static void listClasses(File dir, String prefix, List names)
	{
		for (File file : dir.listFiles())
		{
			if (file.isDirectory())
				listClasses(file, prefix + file.getName() + "/", names);
			else
				names.add(prefix + file.getName());
		}
	}

	public static yc world(int dimension)
	{
		yc world = (yc) worlds.get(Integer.valueOf(dimension));
		if (world == null)
		{
			world = new yc(dimension);
			keep(world, false);
			worlds.put(Integer.valueOf(dimension), world);
		}
		return world;
	}

	public static void registerCommand(Command command)
	{
		commands.put(command.c(), command);
	}

	public static iq getPlayer(String name)
	{
		for (Object player : players)
		{
			if (((iq) player).bR.equals(name))
				return (iq) player;
		}
		return null;
	}

	//a player joins at the spawn point of dimension 0
	public static iq join(String name)
	{
		iq player = new iq(name);
		yc world = world(0);
		moveTo(player, world.K().spawnX + 0.5, world.K().spawnY, world.K().spawnZ + 0.5, 0);
		players.add(player);
		for (Object tracker : GameRegistry.playerTrackers)
			((IPlayerTracker) tracker).onPlayerLogin(player);
		for (Object handler : NetworkRegistry.instance().connectionHandlers)
			((IConnectionHandler) handler).playerLoggedIn(player);
		return player;
	}

	public static void leave(iq player)
	{
		players.remove(player);
		for (Object tracker : GameRegistry.playerTrackers)
			((IPlayerTracker) tracker).onPlayerLogout(player);
	}

	public static void moveTo(iq player, double x, double y, double z, int dimension)
	{
		boolean changed = player.p != null && player.aq != dimension;
		player.p = world(dimension);
		player.aq = dimension;
		player.t = x;
		player.u = y;
		player.v = z;
		if (changed)
		{
			for (Object tracker : GameRegistry.playerTrackers)
				((IPlayerTracker) tracker).onPlayerChangedDimension(player);
		}
	}

	//a typed command line, with or without its slash; posted as a CommandEvent, run unless cancelled
	public static void command(aa sender, String line)
	{
		String[] words = line.trim().split(" +");
		String name = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		Command command = (Command) commands.get(name.toLowerCase());
		if (command == null)
		{
			sender.a("Unknown command: " + name);
			return;
		}
		if (MinecraftForge.EVENT_BUS.post(new CommandEvent(command, sender)))
			return;
		command.b(sender, args);
	}

	//false when a hook cancelled the click
	public static boolean rightClick(iq player, int x, int y, int z)
	{
		for (Object hook : hooks)
		{
			if (((CoreHook) hook).rightClick(player, x, y, z))
				return false;
		}
		return true;
	}

	public static boolean leftClick(iq player, int x, int y, int z)
	{
		for (Object hook : hooks)
		{
			if (((CoreHook) hook).leftClick(player, x, y, z))
				return false;
		}
		return true;
	}

	//the block drops its stacks and becomes air (its own break run) unless a hook cancels the break
	public static boolean breakBlock(iq player, int x, int y, int z)
	{
		for (Object hook : hooks)
		{
			if (((CoreHook) hook).breakBlock(player, x, y, z))
				return false;
		}
		yc world = player.p;
		amq block = amq.blocksList[world.a(x, y, z)];
		if (block != null)
		{
			for (Object drop : block.getBlockDropped(world, x, y, z, world.getMeta(x, y, z), 0))
				world.spawnEntityInWorld(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, (ur) drop));
		}
		world.setBlockAndMetadataWithNotify(x, y, z, 0, 0);
		return true;
	}

	//every non-free block within one block of x, y, z goes unless a hook cancels it; returns how many went
	public static int explode(yc world, int x, int y, int z)
	{
		int destroyed = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = -1; dz <= 1; dz++)
				{
					if (world.c(x + dx, y + dy, z + dz))
						continue;
					boolean canceled = false;
					for (Object hook : hooks)
						canceled |= ((CoreHook) hook).explode(world, x + dx, y + dy, z + dz);
					if (!canceled)
					{
						world.setBlockAndMetadataWithNotify(x + dx, y + dy, z + dz, 0, 0);
						destroyed++;
					}
				}
		return destroyed;
	}

	//the player dies and comes back at the spawn point
	public static void die(iq player)
	{
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		yc world = world(0);
		moveTo(player, world.K().spawnX + 0.5, world.K().spawnY, world.K().spawnZ + 0.5, 0);
		for (Object tracker : GameRegistry.playerTrackers)
			((IPlayerTracker) tracker).onPlayerRespawn(player);
	}

	//a world's blocks and tiles are saved on stop and read back when the world is next made
	static void keep(yc world, boolean save)
	{
		try
		{
			if (save)
				world.save();
			else
				world.load();
		}
		catch (java.io.IOException e)
		{
			throw new RuntimeException("world " + world.dimension + " could not be " + (save ? "saved" : "loaded"), e);
		}
	}

	//one server tick: every world ticks its tiles, then the tick handlers run
	public static void tick()
	{
		for (Object world : new ArrayList(worlds.values()))
			((yc) world).tick();
		for (Object handler : new ArrayList(TickRegistry.serverHandlers))
			((ITickHandler) handler).tickEnd();
		for (Object player : players)
			((iq) player).sendOpenContainer();
	}
}
