package appeng.common;

import java.util.List;

import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * One kind of item inside AppEngMultiItem; its damage there is its place in SubItems.
 */
public class AppEngSubItem
{
	public String name;
	protected AppEngMultiItem multiItem;

	public AppEngSubItem(AppEngMultiItem mi)
	{
		multiItem = mi;
	}

	public void addInformation(ur stack, qx player, List list, boolean dbg)
	{
	}

	public ur onItemRightClick(ur stack, yc world, qx player)
	{
		return stack;
	}

	public ur getItemStack()
	{
		return new ur( multiItem, 1, AppEngMultiItem.SubItems.indexOf( this ) );
	}
}
