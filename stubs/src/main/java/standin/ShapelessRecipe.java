// Stand-in for Minecraft 1.4.7's shapeless recipe, written from the project's calls: each ingredient once,
// anywhere in the grid, and nothing else.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.InventoryCrafting;
import unnamed.amq;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ShapelessRecipe implements IRecipe
{
	final ur output;
	//the ingredients (ur)
	final List input = new ArrayList();

	//each ingredient an item, block or stack
	public ShapelessRecipe(ur output, Object... spec)
	{
		this.output = output;
		for (Object o : spec)
			input.add(stack(o));
	}

	//an item, block (of any damage) or stack as a stack
	static ur stack(Object o)
	{
		if (o instanceof up)
			return new ur((up) o);
		if (o instanceof amq)
			return new ur((amq) o, 1, -1);
		if (o instanceof ur)
			return ((ur) o).l();
		throw new IllegalArgumentException("not an ingredient: " + o);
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
}
