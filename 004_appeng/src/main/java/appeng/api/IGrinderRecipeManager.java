package appeng.api;

import unnamed.ur;

public interface IGrinderRecipeManager
{
	/**
	 * Grinding in gives out, after cost turns of the crank.
	 */
	void addRecipe(ur in, ur out, int cost);
}
