/*
 * The Quartz Hoe item, a hoe built on toolQuartzPick.quartz.
 */
package appeng.tools;

import standin.ItemHoe;

public class toolQuartzHoe extends ItemHoe
{

	public toolQuartzHoe(int id)
	{
		super( id, toolQuartzPick.quartz );
		setItemName( "Quartz Hoe" );
	}
}
