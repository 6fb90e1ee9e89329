/*
 * The constructor marks the item as having subtypes and stores in each Materials field a new ur
 * built from this item, 1 and an index from 0 to 15. getItemNameIS maps stack.j() back into Names,
 * so Names entry i must stay the material assigned with index i; both lists change together.
 */
package appeng.common;

import appeng.api.Materials;

import unnamed.up;
import unnamed.ur;

/**
 * The crafting materials under one item id; building it fills the stacks of Materials, in damage order.
 */
public class AppEngMaterials extends up
{
	static final String[] Names = { "Quartz", "Quartz Dust", "Gold Dust", "Iron Dust", "Flour", "Silicon", "Wooden Gear", "Crank",
			"Conversion Matrix", "Storage Cell", "Storage Block", "Storage Cluster", "Storage Cell Housing", "Wireless",
			"Wireless Booster", "Quartz Fiber" };

	public AppEngMaterials(int id)
	{
		super( id );
		setHasSubtypes( true );

		Materials.matQuartz = new ur( this, 1, 0 );
		Materials.matQuartzDust = new ur( this, 1, 1 );
		Materials.matGoldDust = new ur( this, 1, 2 );
		Materials.matIronDust = new ur( this, 1, 3 );
		Materials.matFlour = new ur( this, 1, 4 );
		Materials.matSilicon = new ur( this, 1, 5 );
		Materials.matWoodenGear = new ur( this, 1, 6 );
		Materials.matCrank = new ur( this, 1, 7 );
		Materials.matConversionMatrix = new ur( this, 1, 8 );
		Materials.matStorageCell = new ur( this, 1, 9 );
		Materials.matStorageBlock = new ur( this, 1, 10 );
		Materials.matStorageCluster = new ur( this, 1, 11 );
		Materials.matStorageCellHouseing = new ur( this, 1, 12 );
		Materials.matWireless = new ur( this, 1, 13 );
		Materials.matWirelessBooster = new ur( this, 1, 14 );
		Materials.matQuartzFiber = new ur( this, 1, 15 );
	}

	@Override
	public String getItemNameIS(ur stack)
	{
		// Example: a stack.j() of 3 gives "Iron Dust"; 16 or -1 falls back to the parent's name.
		return stack.j() >= 0 && stack.j() < Names.length ? Names[stack.j()] : super.getItemNameIS( stack );
	}
}
