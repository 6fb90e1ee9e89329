/*
 * The Quartz Axe item, an axe built on toolQuartzPick.quartz.
 */
package appeng.tools;

import standin.ItemAxe;

public class toolQuartzAxe extends ItemAxe
{

	public toolQuartzAxe(int id)
	{
		super( id, toolQuartzPick.quartz );
		setItemName( "Quartz Axe" );
	}
}
