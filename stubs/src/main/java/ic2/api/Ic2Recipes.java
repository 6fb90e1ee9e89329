// Stand-in for IC2's recipe API, written from the project's calls: macerator and compressor recipes, input
// to output. The machines that would run them are absent, so nothing keeps them.
package ic2.api;

import unnamed.ur;

public class Ic2Recipes
{
	public static void addMaceratorRecipe(ur input, ur output)
	{
	}

	public static void addCompressorRecipe(ur input, ur output)
	{
	}
}
