package appeng.api;

import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.me.AssemblerPatternInventory;
import appeng.me.CellArrayInventory;
import appeng.me.CellInventory;
import appeng.me.LocationPatternInventory;

import java.util.ArrayList;
import java.util.List;

import unnamed.ur;
import unnamed.yc;

/**
 * What other mods may call: each method answers null or false for a stack that is not the kind asked for.
 */
public class Util
{
	public static IMEInventory getCell(ur i)
	{
		return CellInventory.getCell( i );
	}

	public static boolean isCell(ur i)
	{
		return getCell( i ) != null;
	}

	/**
	 * One inventory over every cell in the list, null if any entry is not an IMEInventory.
	 */
	public static IMEInventory getCellArray(List cells)
	{
		return CellArrayInventory.getCellArray( new ArrayList( cells ) );
	}

	public static IAssemblerPattern getAssemblerPattern(ur i)
	{
		return AssemblerPatternInventory.getAssemblerPattern( i );
	}

	public static boolean isAssemblerPattern(ur i)
	{
		return i != null && AssemblerPatternInventory.isAssemblerPattern( i );
	}

	public static boolean isLocationPattern(ur i)
	{
		return i != null && LocationPatternInventory.isLocationPattern( i );
	}

	public static void updateGridAt(yc w, int x, int y, int z)
	{
		AppEng.updateGridAt( w, x, y, z );
	}
}
