package appeng.common;

import appeng.api.IGrinderRecipeManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.oredict.OreDictionary;

import unnamed.ur;

/**
 * The grinder's recipes. Stacks are copied when a recipe is added and when its output is asked
 * for, because the callers share the same stacks with the IC2 and TE recipes.
 */
public class AppEngRecipeManager implements IGrinderRecipeManager
{

	public class GrinderRecipe
	{
		private final ur in;
		private final ur out;
		// turns of the crank one grinding takes
		public final int cost;

		GrinderRecipe(ur in, ur out, int cost)
		{
			this.in = in;
			this.out = out;
			this.cost = cost;
		}

		// how many of the input one grinding uses up
		public int getInputCount()
		{
			return in.a;
		}

		public ur getOutput()
		{
			return out.l();
		}
	}

	private List recipes = new ArrayList();

	/**
	 * A later recipe for the same input replaces the earlier one, so the recipes postInit adds by
	 * hand win over the ore dictionary ones added before them.
	 */
	@Override
	public void addRecipe(ur in, ur out, int cost)
	{
		GrinderRecipe old = getRecipe( in );
		if ( old != null )
			recipes.remove( old );
		recipes.add( new GrinderRecipe( in.l(), out.l(), cost ) );
	}

	/**
	 * The recipe whose input is the same item as the stack, whatever its size; null if none.
	 */
	public GrinderRecipe getRecipe(ur item)
	{
		if ( item == null )
			return null;
		for (Object o : recipes)
		{
			GrinderRecipe r = (GrinderRecipe) o;
			if ( r.in.a( item ) )
				return r;
		}
		return null;
	}

	/**
	 * Every ore "oreX" in the ore dictionary that has a "dustX" and no recipe yet grinds into two
	 * of that dust in 8 turns, as the gold and iron ores do.
	 */
	public void addOreDiciontaryEntires()
	{
		for (String name : OreDictionary.getOreNames())
		{
			if ( !name.startsWith( "ore" ) )
				continue;

			List dusts = OreDictionary.getOres( "dust" + name.substring( 3 ) );
			if ( dusts.isEmpty() )
				continue;

			ur dust = ((ur) dusts.get( 0 )).l();
			dust.a = 2;

			for (Object ore : OreDictionary.getOres( name ))
				if ( getRecipe( (ur) ore ) == null )
					addRecipe( (ur) ore, dust, 8 );
		}
	}
}
