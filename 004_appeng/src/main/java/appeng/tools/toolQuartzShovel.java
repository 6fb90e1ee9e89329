/*
 * A quartz shovel item built on the pickaxe's shared quartz material.
 */
package appeng.tools;

import standin.ItemSpade;

public class toolQuartzShovel extends ItemSpade
{

	public toolQuartzShovel(int id)
	{
		super( id, toolQuartzPick.quartz );
		setItemName( "Quartz Shovel" );
	}
}
