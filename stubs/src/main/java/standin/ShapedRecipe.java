// Stand-in for Minecraft 1.4.7's shaped recipe, written from the project's calls: a width x height pattern
// that matches anywhere in the grid, as written or mirrored; an ingredient of damage -1 takes any damage.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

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

	//the pattern rows, then pairs of a key char and its item, block, stack or ore name
	public ShapedRecipe(ur output, Object... spec)
	{
		int rows = 0;
		while (spec[rows] instanceof String)
			rows++;
		Map keys = new HashMap();
		for (int i = rows; i < spec.length; i += 2)
			keys.put(spec[i], spec[i + 1] instanceof String ? OreDictionary.getOres((String) spec[i + 1]) : ShapelessRecipe.stack(spec[i + 1]));
		width = ((String) spec[0]).length();
		height = rows;
		input = new Object[width * rows];
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < width; c++)
				input[r * width + c] = keys.get(Character.valueOf(((String) spec[r]).charAt(c)));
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
}
