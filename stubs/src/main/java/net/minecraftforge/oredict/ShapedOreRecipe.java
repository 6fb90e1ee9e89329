// Stand-in for Forge's shaped ore recipe, written from the project's calls: a shaped recipe whose keys may
// also name an ore-dictionary entry, matched by any stack registered under it.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import standin.ShapedRecipe;

import unnamed.ur;
import unnamed.wn;

public class ShapedOreRecipe extends ShapedRecipe
{
	public ShapedOreRecipe(ur output, Object... spec)
	{
		super(width(spec), rows(spec), input(spec), output);
	}

	//the pattern rows come first, up to the first key char
	private static int rows(Object[] spec)
	{
		int i = 0;
		while (i < spec.length && spec[i] instanceof String)
			i++;
		return i;
	}

	private static int width(Object[] spec)
	{
		return ((String) spec[0]).length();
	}

	private static Object[] input(Object[] spec)
	{
		int rows = rows(spec);
		int width = width(spec);
		Map keys = new HashMap();
		for (int i = rows; i < spec.length; i += 2)
			keys.put(spec[i], spec[i + 1] instanceof String ? OreDictionary.getOres((String) spec[i + 1]) : wn.stackOf(spec[i + 1]));
		Object[] input = new Object[width * rows];
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < width; c++)
				input[r * width + c] = keys.get(Character.valueOf(((String) spec[r]).charAt(c)));
		return input;
	}
}
