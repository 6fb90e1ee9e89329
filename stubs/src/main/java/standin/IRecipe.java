// Stand-in for Minecraft 1.4.7's crafting recipe type, written from the project's calls (the recipe list of
// wn holds these).
package standin;

import unnamed.InventoryCrafting;
import unnamed.ur;
import unnamed.yc;

public interface IRecipe
{
	boolean matches(InventoryCrafting grid, yc world);

	ur getCraftingResult(InventoryCrafting grid);
}
