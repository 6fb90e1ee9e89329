// Stand-in for Minecraft 1.4.7's shaped recipe, written from the project's calls: a width x height pattern
// that matches anywhere in the grid, as written or mirrored; an ingredient of damage -1 takes any damage.
package standin;

import unnamed.InventoryCrafting;
import unnamed.ur;
import unnamed.yc;

public class ShapedRecipe implements IRecipe
{
	final int width;
	final int height;
	//ur, or a list of ur for an ore name, or null; row by row
	final Object[] input;
	final ur output;

	public ShapedRecipe(int width, int height, Object[] input, ur output)
	{
		this.width = width;
		this.height = height;
		this.input = input;
		this.output = output;
	}

	public boolean matches(InventoryCrafting grid, yc world)
	{
		for (int x = 0; x <= 3 - width; x++)
			for (int y = 0; y <= 3 - height; y++)
			{
				if (matches(grid, x, y, false) || matches(grid, x, y, true))
					return true;
			}
		return false;
	}

	private boolean matches(InventoryCrafting grid, int startX, int startY, boolean mirrored)
	{
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
			{
				int px = x - startX;
				int py = y - startY;
				Object want = null;
				if (px >= 0 && py >= 0 && px < width && py < height)
					want = input[mirrored ? width - px - 1 + py * width : px + py * width];
				if (!ShapelessRecipe.fits(want, grid.getStackInRowAndColumn(y, x)))
					return false;
			}
		return true;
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
