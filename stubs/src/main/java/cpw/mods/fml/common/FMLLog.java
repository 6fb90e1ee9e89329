// Stand-in for FML's log, written from the project's calls: formatted lines on standard error.
package cpw.mods.fml.common;

public class FMLLog
{
	public static void severe(String format, Object... args)
	{
		log("SEVERE", format, args);
	}

	public static void info(String format, Object... args)
	{
		log("INFO", format, args);
	}

	private static void log(String level, String format, Object[] args)
	{
		System.err.println("[" + level + "] " + (args.length == 0 ? format : String.format(format, args)));
	}
}
