package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.util.Platform;

import java.util.Iterator;
import java.util.List;

import unnamed.ur;

public class Crafting {

	/**
	 * The first pattern whose output is the item (item, damage and tag), or null.
	 */
	public static IAssemblerPattern findRecipe(List patterns, ur item) {
		if (patterns == null || item == null)
			return null;

		for (Iterator i = patterns.iterator(); i.hasNext();) {
			IAssemblerPattern p = (IAssemblerPattern) i.next();
			if (Platform.isSameItem(p.getOutput(), item))
				return p;
		}

		return null;
	}
}
