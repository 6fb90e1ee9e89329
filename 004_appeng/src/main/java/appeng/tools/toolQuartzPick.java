package appeng.tools;

import standin.ItemPickaxe;
import standin.ToolMaterial;

public class toolQuartzPick extends ItemPickaxe
{

	// The one material of the five quartz tools: harvest level, uses, speed, damage and
	// enchantability of an iron tool.
	public static final ToolMaterial quartz = new ToolMaterial( "QUARTZ", 2, 250, 6.0F, 2, 14 );

	public toolQuartzPick(int id)
	{
		super( id, quartz );
		setItemName( "Quartz Pickaxe" );
	}
}
