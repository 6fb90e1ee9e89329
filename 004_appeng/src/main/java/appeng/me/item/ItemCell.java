/*
 * Storage cell item. Its tooltip shows the cell's name, used bytes and types from CellInventory. A
 * right click while player.ah() is true, on a cell holding no item types, adds the internal part
 * to the player's inventory and returns the housing stack in place of the cell. Subclasses set
 * capacity by reassigning bytes in their constructors, override BytePerType, and override
 * getInternalPart.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.items.IStorageCell;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngMultiItem;
import appeng.common.AppEngSubItem;
import appeng.me.CellInventory;
import appeng.util.InventoryAdaptor;

import java.util.List;

import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class ItemCell extends AppEngSubItem implements IStorageCell {

	/**
	 * Capacity returned by getBytes; subclass constructors overwrite it after super runs, e.g.
	 * 8192 for the array.
	 */
	int bytes = 1024;
	
	@Override
	public void addInformation(ur stack, qx player, List list,boolean dbg) 
	{
		CellInventory cd = CellInventory.getCell(stack);
		
		if ( cd != null )
		{
			String name = cd.getName();
			if ( name != null && name.length() > 0 )
			{
				// Appends the cell name to the first tooltip entry, e.g. name Ores turns it into
				// "<entry> - Ores"; this needs the list to already hold an entry.
				String pn = (String) list.get(0);
				pn = pn + " - " + name;
				list.set(0, pn);
			}
			list.add( 	cd.usedBytes() + " of " + cd.totalBytes() +" Bytes Used" );
			list.add( 	cd.storedItemTypes() + " of " + cd.getTotalItemTypes() + " Types" );
			
			if ( cd.isPreformatted() )
				list.add( "Preformatted" );
			
		}
			
	}
	
	@Override
	public ur onItemRightClick(ur stack, yc world,qx player) 
	{
		if ( player.ah() )
		{
			IMEInventory ime = Util.getCell(stack);
			if ( ime.storedItemTypes() == 0 )
			{
				InventoryAdaptor ia =  InventoryAdaptor.getAdaptor( player, null );
				// The part is added only when simulateAdd returns null, so if it does not fit, the
				// cell is kept and the original stack comes back.
				if ( ia.simulateAdd( getInternalPart() ) == null )
				{
					ia.addItems(getInternalPart());
					return Materials.matStorageCellHouseing.l();
				}
			}
		}
		
		return stack;
	}
	
	protected ur getInternalPart()
	{
		return Materials.matStorageCell.l();
	}
	
	public ItemCell(AppEngMultiItem id) {
		super(id);
		name = "ME Storage Cell";
		bytes = 1024;
	}

	@Override
	public int getBytes() {
		return bytes;
	}

	@Override
	public int BytePerType() {
		// Per-type cost of 8 for the base cell; the arrays return 32 and 128.
		return 8;
	}

}
