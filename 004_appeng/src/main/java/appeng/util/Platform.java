package appeng.util;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.Iterator;
import java.util.List;

import standin.EntityItem;

import unnamed.bq;
import unnamed.ur;
import unnamed.yc;

public class Platform
{
	/**
	 * By the side the calling thread runs, as client and server may share one game.
	 */
	public static boolean isClient()
	{
		return FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT;
	}

	public static boolean isServer()
	{
		return !isClient();
	}

	/**
	 * Same item, damage and tag; false if either is null.
	 */
	public static boolean isSameItem(ur a, ur b)
	{
		if ( !isSameItemType( a, b ) )
			return false;
		bq ta = a.getTagCompound();
		bq tb = b.getTagCompound();
		return ta == null ? tb == null : ta.equals( tb );
	}

	/**
	 * Same item and damage, whatever the tag; false if either is null.
	 */
	public static boolean isSameItemType(ur a, ur b)
	{
		return a != null && b != null && a.a( b );
	}

	/**
	 * The stack's tag, made first if it has none.
	 */
	public static bq openNbtData(ur stack)
	{
		bq tag = stack.getTagCompound();
		if ( tag == null )
			stack.setTagCompound( tag = new bq() );
		return tag;
	}

	public static void spawnDrops(yc w, int x, int y, int z, List drops)
	{
		for (Iterator i = drops.iterator(); i.hasNext();)
		{
			ur is = (ur) i.next();
			if ( is != null && is.a > 0 )
				w.spawnEntityInWorld( new EntityItem( w, x + 0.5, y + 0.5, z + 0.5, is ) );
		}
	}

	/**
	 * The next value of the enum, back to the first after the last.
	 */
	public static Enum nextEnum(Enum e)
	{
		Object[] values = e.getDeclaringClass().getEnumConstants();
		return (Enum) values[(e.ordinal() + 1) % values.length];
	}
}
