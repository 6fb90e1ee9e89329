/*
 * Wraps an item stack that counts as a location pattern and keeps a world coordinate in that
 * stack's NBT data under the keys x, y and z. A stack qualifies if its item implements
 * ILocationPatternItem, or if the sub-item that AppEng.itemMulti finds for it does. The private
 * constructor throws on any other stack. getLocationPattern turns that failure into null.
 * isLocationPattern makes the same check without building a wrapper.
 */
package appeng.me;

import appeng.api.WorldCoord;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.items.ILocationPatternItem;
import appeng.api.me.util.ILocationPattern;
import appeng.common.AppEng;
import appeng.common.AppEngSubItem;
import appeng.util.Platform;

import unnamed.bq;
import unnamed.ur;

public class LocationPatternInventory implements ILocationPattern
{

	ILocationPatternItem PatternType;
	ur itemStack;

	/**
	 * Throws AppEngException on a null stack or a non-pattern stack, so a built wrapper always has
	 * a non-null PatternType.
	 */
	private LocationPatternInventory(ur stack) throws AppEngException
	{
		if ( stack == null )
			throw new AppEngException( "ItemStack was used as a LocationPattern, but was not a LocationPattern!" );

		PatternType = null;
		itemStack = stack;

		if ( itemStack.b() instanceof ILocationPatternItem )
		{
			PatternType = (ILocationPatternItem) itemStack.b();
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( itemStack );

			if ( si instanceof ILocationPatternItem )
				PatternType = (ILocationPatternItem) si;
		}

		if ( PatternType == null )
			throw new AppEngException( "ItemStack was used as a LocationPattern, but was not a LocationPattern!" );
	}

	/**
	 * Use this instead of the constructor when a null result is easier to handle than an
	 * exception.
	 */
	static LocationPatternInventory getLocationPattern(ur stack)
	{
		try
		{
			return new LocationPatternInventory( stack );
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	public static boolean isLocationPattern(ur stack)
	{
		if ( stack.b() instanceof ILocationPatternItem )
			return true;

		AppEngSubItem si = AppEng.itemMulti.getSubItem( stack );
		if ( si != null && si instanceof ILocationPatternItem )
			return true;

		return false;
	}

	@Override
	public WorldCoord getLocation()
	{
		bq tag = Platform.openNbtData( itemStack );
		return new WorldCoord( tag.e( "x" ), tag.e( "y" ), tag.e( "z" ) );
	}

	@Override
	public void setLocation(int x, int y, int z)
	{
		// Writes under the same three keys that getLocation reads back.
		bq tag = Platform.openNbtData( itemStack );
		tag.a( "x", x );
		tag.a( "y", y );
		tag.a( "z", z );
	}

}
