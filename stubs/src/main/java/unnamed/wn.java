// Stand-in for Minecraft 1.4.7's crafting manager, written from the project's calls: the recipe list and
// the lookup of a grid's result.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.IRecipe;
import standin.ShapedRecipe;
import standin.ShapelessRecipe;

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

	//a shaped recipe: pattern rows, then pairs of a key char and its item, block or stack
	public void addRecipe(ur output, Object... spec)
	{
		int i = 0;
		List rows = new ArrayList();
		if (spec[0] instanceof String[])
		{
			for (String row : (String[]) spec[i++])
				rows.add(row);
		}
		else
		{
			while (spec[i] instanceof String)
				rows.add(spec[i++]);
		}
		Map keys = new HashMap();
		for (; i < spec.length; i += 2)
			keys.put(spec[i], stackOf(spec[i + 1]));
		int width = ((String) rows.get(0)).length();
		Object[] input = new Object[width * rows.size()];
		for (int r = 0; r < rows.size(); r++)
			for (int c = 0; c < width; c++)
				input[r * width + c] = keys.get(Character.valueOf(((String) rows.get(r)).charAt(c)));
		recipes.add(new ShapedRecipe(width, rows.size(), input, output));
	}

	public void addShapelessRecipe(ur output, Object... spec)
	{
		List input = new ArrayList();
		for (Object o : spec)
			input.add(stackOf(o));
		recipes.add(new ShapelessRecipe(output, input));
	}

	//an item, block or stack as a stack
	public static ur stackOf(Object o)
	{
		if (o instanceof up)
			return new ur((up) o);
		if (o instanceof amq)
			return new ur((amq) o, 1, -1);
		if (o instanceof ur)
			return ((ur) o).l();
		throw new IllegalArgumentException("not an ingredient: " + o);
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
