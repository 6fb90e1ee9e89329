package alsavio.core.tool;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;

import standin.Server;

import unnamed.iq;
import unnamed.yc;

public class Alsavio
{
	/**
	 * The online player with exactly this name, or with this name in any case when ignoreCase is
	 * true; null when none is online.
	 */
	public static iq getPlayer(String name, boolean ignoreCase)
	{
		for (Object online : Server.players)
		{
			iq player = (iq) online;
			if (ignoreCase ? player.bR.equalsIgnoreCase(name) : player.bR.equals(name))
			return player;
		}
		return null;
	}

	/**
	 * The online player with this name in any case, else the first whose name starts with it.
	 */
	public static iq getPossiblePlayer(String name)
	{
		iq player = getPlayer(name, true);
		if (player != null)
		return player;
		for (Object online : Server.players)
		{
			if (((iq) online).bR.toLowerCase().startsWith(name.toLowerCase()))
			return (iq) online;
		}
		return null;
	}

	public static String replaceString(String text, String target, String replacement)
	{
		return text.replace(target, replacement);
	}

	public static int getDimensionForWorld(yc world)
	{
		return world.dimension;
	}

	/**
	 * Compares the name given in @Mod, not the modid.
	 */
	public static boolean isModLoaded(String modName)
	{
		for (Object mod : Loader.instance().getModList())
		{
			if (((Mod) mod).name().equals(modName))
			return true;
		}
		return false;
	}

	/**
	 * Asks the permission mod, which this library can't name at compile time; false when it is not
	 * loaded or has no entry for the player.
	 */
	public static boolean checkPermission(String playerName, String permission)
	{
		if (!isModLoaded("alsavio's Permission Mod"))
		return false;
		try
		{
			Object entry = Class.forName("alsavio.permission.CommonProxy").getMethod("getPlayerPermission", String.class)
					.invoke(null, playerName);
			return entry != null && (Boolean) entry.getClass().getMethod("hasPermission", String.class).invoke(entry, permission);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Puts the player in the middle of the location's block.
	 */
	public static void teleport(iq player, Location location)
	{
		Server.moveTo(player, location.x + 0.5, location.height, location.y + 0.5, location.dimension);
	}

	public static void argumentMismatch(iq player, String tip)
	{
		player.b("§4Argument mismatch:");
		player.b(tip);
	}
}
