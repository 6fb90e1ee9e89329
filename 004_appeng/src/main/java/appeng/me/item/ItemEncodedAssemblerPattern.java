/*
 * Encoded assembler pattern item. Its tooltip lists what the stored pattern crafts and its
 * condensed ingredients. A right click with player.ah() true returns an Items.itemAssemblerPattern
 * stack in its place.
 */
package appeng.me.item;

import appeng.api.Items;
import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IMEPatternItem;
import appeng.common.AppEngMultiItem;
import appeng.common.AppEngSubItem;
import appeng.me.AssemblerPatternInventory;

import java.util.List;

import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class ItemEncodedAssemblerPattern extends AppEngSubItem implements IMEPatternItem, IAssemblerPatternItem {
	
	
	@Override
	public void addInformation(ur stack, qx player, List list,boolean dbg) 
	{
		AssemblerPatternInventory cd = AssemblerPatternInventory.getAssemblerPattern(stack);
		
		// Tooltip lines appear only when pattern data exists and reports being encoded.
		if ( cd != null && cd.isEncoded() )
		{
			cd.getCraftingMatrix();
			ur output = cd.getOutput();
			
			list.add( "Crafts: " + output.a + " " + output.r() );	

			List ingredients = cd.condensedRequirements();

			// The first ingredient line starts with "With" and each later one with "and", e.g.
			// "With 2 <r()>" then "and 1 <r()>".
			for (int x = 0; x < ingredients.size(); x++ )
				list.add( ((( x == 0 ) ? "With " : "and ") + ((ur)ingredients.get(x)).a + " " + ((ur)ingredients.get(x)).r()) );	
		}
	}
	
	public ItemEncodedAssemblerPattern(AppEngMultiItem id) {
		super(id);
		name = "ME Encoded Assembler Pattern";
	}

	@Override
	public boolean isEncoded() {
		return true;
	}
	
	 @Override
	public ur onItemRightClick(ur stack, yc world,qx player) 
	 {
		if ( player.ah() )
		{
			return Items.itemAssemblerPattern.l();
		}
		
		return stack;
	 }
	 
	@Override
	public String Type() {
		return name;
	}

}
