/*
 * Six sub-items go into a fixed list, and naming, right-clicks and tooltips are routed to the one
 * whose list index equals stack.j(). The order is the index: cell 0, cell array 1, HD cell array
 * 2, unencoded pattern 3, encoded pattern 4, wireless terminal 5. The static fields keep a handle
 * to each. A null stack, one whose c differs from itemID, or an index out of range gets the parent
 * behaviour.
 */
package appeng.common;

import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IMEPatternItem;
import appeng.me.item.ItemCell;
import appeng.me.item.ItemCellArray;
import appeng.me.item.ItemEncodedAssemblerPattern;
import appeng.me.item.ItemHDCellArray;
import appeng.me.item.ItemWirelessTerminal;

import java.util.ArrayList;
import java.util.List;

import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * The ME items under one item id; the damage picks the sub-item.
 */
public class AppEngMultiItem extends up
{
	/**
	 * Static, and replaced by each construction, so the last AppEngMultiItem built owns the list
	 * that every instance reads.
	 */
	public static List SubItems = new ArrayList();

	public static AppEngSubItem cell;
	public static AppEngSubItem cellArray;
	public static AppEngSubItem hdCellArray;
	public static AppEngSubItem assemblerPattern;
	public static AppEngSubItem encodedAsemblerPattern;
	public static AppEngSubItem wirelessTerminal;

	/**
	 * A pattern nothing is encoded in yet; encoding turns it into the encoded pattern.
	 */
	static class AssemblerPattern extends AppEngSubItem implements IMEPatternItem, IAssemblerPatternItem
	{
		AssemblerPattern(AppEngMultiItem mi)
		{
			super( mi );
			name = "ME Assembler Pattern";
		}

		@Override
		public boolean isEncoded()
		{
			// Always false; the encoded pattern is a separate sub-item at index 4.
			return false;
		}

		@Override
		public String Type()
		{
			return name;
		}
	}

	public AppEngMultiItem(int id)
	{
		super( id );
		setHasSubtypes( true );
		// A max stack size of 1 keeps each cell, pattern or terminal in a stack of its own.
		setMaxStackSize( 1 );

		SubItems = new ArrayList();
		SubItems.add( cell = new ItemCell( this ) );
		SubItems.add( cellArray = new ItemCellArray( this ) );
		SubItems.add( hdCellArray = new ItemHDCellArray( this ) );
		SubItems.add( assemblerPattern = new AssemblerPattern( this ) );
		SubItems.add( encodedAsemblerPattern = new ItemEncodedAssemblerPattern( this ) );
		SubItems.add( wirelessTerminal = new ItemWirelessTerminal( this ) );
	}

	/**
	 * The sub-item of a stack of this item, null for any other stack.
	 */
	public AppEngSubItem getSubItem(ur stack)
	{
		// Example: a stack of this id with j() of 6 or -1 returns null, since only indexes 0 to 5
		// exist.
		if ( stack == null || stack.c != itemID || stack.j() < 0 || stack.j() >= SubItems.size() )
			return null;
		return (AppEngSubItem) SubItems.get( stack.j() );
	}

	@Override
	public String getItemNameIS(ur stack)
	{
		AppEngSubItem si = getSubItem( stack );
		return si == null ? super.getItemNameIS( stack ) : si.name;
	}

	@Override
	public ur onItemRightClick(ur stack, yc world, qx player)
	{
		AppEngSubItem si = getSubItem( stack );
		// A stack with no sub-item is handed back unchanged.
		return si == null ? stack : si.onItemRightClick( stack, world, player );
	}

	@Override
	public void addInformation(ur stack, qx player, List lines, boolean advanced)
	{
		AppEngSubItem si = getSubItem( stack );
		if ( si != null )
			si.addInformation( stack, player, lines, advanced );
	}
}
