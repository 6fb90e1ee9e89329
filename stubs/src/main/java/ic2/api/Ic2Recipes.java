// Stand-in for IC2's recipe API, written from the project's calls: macerator and compressor recipes, input
// to output.
package ic2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ur;

public class Ic2Recipes
{
	public static Map macerator = new LinkedHashMap();
	public static Map compressor = new LinkedHashMap();

	public static void addMaceratorRecipe(ur input, ur output)
	{
		macerator.put(input, output);
	}

	public static void addCompressorRecipe(ur input, ur output)
	{
		compressor.put(input, output);
	}
}
