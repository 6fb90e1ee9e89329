// Stand-in for Minecraft 1.4.7's crafting manager, written from the project's calls: the recipe list and
// the lookup of a grid's result.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import standin.IRecipe;

public class wn
{
	private static wn instance = new wn();
	private List recipes = new ArrayList();

	public static wn a()
	{
		return instance;
	}

	//the recipes
	public List b()
	{
		return recipes;
	}

	//the result of the first recipe the grid matches, or null
	public ur findMatchingRecipe(InventoryCrafting grid, yc world)
	{
		if (grid == null)
			return null;
		for (Object recipe : recipes)
		{
			if (((IRecipe) recipe).matches(grid, world))
				return ((IRecipe) recipe).getCraftingResult(grid);
		}
		return null;
	}
}
