package appeng.common;

import java.io.File;

import net.minecraftforge.common.Configuration;

/**
 * Ids and switches, read from the mod's config file; the file is written back with every value, so
 * a new file lists them all.
 */
public class AppEngConfiguration
{
	// cells are used from the highest priority to the lowest; crafting sits at -10.
	public static final int MAX_PRIORITY = 10;
	public static final int MIN_PRIORITY = -10;

	// static, so the value postInit turns off is the one every tile reads.
	public static boolean requirePower = true;
	public static double powerUsageMultiplier = 1.0;

	public boolean enableVersionChecker;
	public String versionCheckerURL;
	public boolean allowLogging;
	public boolean enableWorldGenQuartz;
	public int oreDepthModifier;
	public int oreDensityModifier;

	public int blockMulti;
	public int blockMulti2;
	public int blockWorld;

	public int itemMaterial;
	public int itemMulti;
	public int toolEntropyAccelerator;
	public int toolVibrationCatalyst;
	public int toolQuartzAxe;
	public int toolQuartzHoe;
	public int toolQuartzShovel;
	public int toolQuartzPick;
	public int toolQuartzSword;

	public static String GfxPath(String file)
	{
		return "/appeng/gfx/" + file;
	}

	public AppEngConfiguration(File file)
	{
		Configuration c = new Configuration( file );
		c.load();

		blockMulti = getInt( c, "block", "blockMulti", 900 );
		blockMulti2 = getInt( c, "block", "blockMulti2", 901 );
		blockWorld = getInt( c, "block", "blockWorld", 902 );

		itemMaterial = getInt( c, "item", "itemMaterial", 4360 );
		itemMulti = getInt( c, "item", "itemMulti", 4361 );
		toolEntropyAccelerator = getInt( c, "item", "toolEntropyAccelerator", 4362 );
		toolVibrationCatalyst = getInt( c, "item", "toolVibrationCatalyst", 4363 );
		toolQuartzAxe = getInt( c, "item", "toolQuartzAxe", 4364 );
		toolQuartzHoe = getInt( c, "item", "toolQuartzHoe", 4365 );
		toolQuartzShovel = getInt( c, "item", "toolQuartzShovel", 4366 );
		toolQuartzPick = getInt( c, "item", "toolQuartzPick", 4367 );
		toolQuartzSword = getInt( c, "item", "toolQuartzSword", 4368 );

		enableVersionChecker = getBoolean( c, "enableVersionChecker", true );
		// the checker reads this address; a new file points it at this machine.
		versionCheckerURL = c.get( "general", "versionCheckerURL", "http://localhost/appeng_current_version.txt" ).value;
		allowLogging = getBoolean( c, "allowLogging", false );
		enableWorldGenQuartz = getBoolean( c, "enableWorldGenQuartz", true );
		requirePower = getBoolean( c, "requirePower", true );
		powerUsageMultiplier = Double.parseDouble( c.get( "general", "powerUsageMultiplier", "1.0" ).value );
		oreDepthModifier = getInt( c, "general", "oreDepthModifier", 0 );
		oreDensityModifier = getInt( c, "general", "oreDensityModifier", 0 );

		c.save();
	}

	private static int getInt(Configuration c, String category, String key, int def)
	{
		return Integer.parseInt( c.getItem( category, key, def ).value );
	}

	private static boolean getBoolean(Configuration c, String key, boolean def)
	{
		return Boolean.parseBoolean( c.get( "general", key, String.valueOf( def ) ).value );
	}
}
