package appeng.api;

import unnamed.ur;

/**
 * Stacks of the mod's tools and ME items, filled once the mod has loaded; null before.
 */
public class Items
{
	public static ur toolQuartzAxe;
	public static ur toolQuartzHoe;
	public static ur toolQuartzShovel;
	public static ur toolQuartzPick;
	public static ur toolQuartzSword;
	public static ur toolEntropyAccelerator;
	public static ur toolVibrationCatalyst;

	public static ur itemCell1k;
	public static ur itemCell4k;
	public static ur itemCell16k;
	public static ur itemAssemblerPattern;
	public static ur itemEncodedAsemblerPattern;
	public static ur itemWirelessTerminal;
}
