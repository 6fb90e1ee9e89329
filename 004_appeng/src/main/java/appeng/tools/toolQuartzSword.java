/*
 * A quartz sword item built on the pickaxe's shared quartz material.
 */
package appeng.tools;

import standin.ItemSword;

public class toolQuartzSword extends ItemSword
{

	public toolQuartzSword(int id)
	{
		super( id, toolQuartzPick.quartz );
		setItemName( "Quartz Sword" );
	}
}
