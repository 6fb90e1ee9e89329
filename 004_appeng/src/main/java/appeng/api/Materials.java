/*
 * Gives code outside the mod one public static stack per crafting material, so it can name a
 * material without depending on the mod's own classes.
 */
package appeng.api;

import unnamed.ur;

/**
 * Stacks of the crafting materials; AppEngMaterials fills them when it is built.
 */
public class Materials
{
	public static ur matQuartz;
	public static ur matQuartzDust;
	public static ur matGoldDust;
	public static ur matIronDust;
	public static ur matFlour;
	public static ur matSilicon;
	public static ur matWoodenGear;
	public static ur matCrank;
	public static ur matConversionMatrix;
	public static ur matStorageCell;
	public static ur matStorageBlock;
	public static ur matStorageCluster;
	public static ur matStorageCellHouseing;
	public static ur matWireless;
	public static ur matWirelessBooster;
	public static ur matQuartzFiber;
}
