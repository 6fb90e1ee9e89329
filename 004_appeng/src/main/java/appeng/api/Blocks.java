/*
 * Gives code outside the mod one public static stack per block, so it can refer to a block as a
 * stack without the mod's own classes.
 */
package appeng.api;

import unnamed.ur;

/**
 * Stacks of every block the mod adds, filled once the mod has loaded; null before.
 */
public class Blocks
{
	public static ur blkQuartz;
	public static ur blkPhantom;
	public static ur blkAssembler;
	public static ur blkCable;
	/**
	 * Declared with the brackets after the name, so it is an array of stacks, unlike the single
	 * stacks around it.
	 */
	public static ur blkCable_Colored[];
	public static ur blkController;
	public static ur blkDrive;
	public static ur blkPatternEncoder;
	public static ur blkWireless;
	public static ur blkTerminal;
	public static ur blkChest;
	public static ur blkInterface;
	public static ur blkPreformatter;
	public static ur blkGrinder;
	public static ur blkStorageBus;
	public static ur blkInputCable;
	public static ur blkOutputCable;
	public static ur blkCraftingTerminal;
	public static ur blkLevelEmitter;
	public static ur blkCraftingAccelerator;
	public static ur blkHeatVent;
	public static ur blkAssemblerFieldWall;
	public static ur blkDarkCable;
}
