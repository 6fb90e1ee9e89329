// Stand-in for Minecraft 1.4.7's shapeless recipe, written from the project's calls: each ingredient once,
// anywhere in the grid, and nothing else.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.InventoryCrafting;
import unnamed.ur;
import unnamed.yc;

public class ShapelessRecipe implements IRecipe
{
	final ur output;
	//ur, or a list of ur for an ore name
	final List input;

	public ShapelessRecipe(ur output, List input)
	{
		this.output = output;
		this.input = input;
	}

	//whether a grid stack is what the ingredient asks for (null asks for an empty slot)
	static boolean fits(Object want, ur have)
	{
		if (want == null || have == null)
			return want == null && have == null;
		if (want instanceof List)
		{
			for (Iterator it = ((List) want).iterator(); it.hasNext();)
			{
				if (fits(it.next(), have))
					return true;
			}
			return false;
		}
		ur w = (ur) want;
		return w.c == have.c && (w.j() == -1 || w.j() == have.j());
	}

	public boolean matches(InventoryCrafting grid, yc world)
	{
		List left = new ArrayList(input);
		for (int i = 0; i < grid.k_(); i++)
		{
			ur have = grid.a(i);
			if (have == null)
				continue;
			boolean found = false;
			for (Iterator it = left.iterator(); it.hasNext();)
			{
				if (fits(it.next(), have))
				{
					it.remove();
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}
		return left.isEmpty();
	}

	public ur getCraftingResult(InventoryCrafting grid)
	{
		return output.l();
	}

	public ur getRecipeOutput()
	{
		return output;
	}
}
