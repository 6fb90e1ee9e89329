// Stand-in for Forge's shaped ore recipe, written from the project's calls: a shaped recipe whose keys may
// also name an ore-dictionary entry, matched by any stack registered under it.
package net.minecraftforge.oredict;

import standin.ShapedRecipe;

import unnamed.ur;

public class ShapedOreRecipe extends ShapedRecipe
{
	public ShapedOreRecipe(ur output, Object... spec)
	{
		super(output, spec);
	}
}
