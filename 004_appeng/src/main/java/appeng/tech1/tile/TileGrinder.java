package appeng.tech1.tile;

import appeng.common.AppEng;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngRecipeManager;
import appeng.common.AppEngTile;

import java.util.List;

import unnamed.bq;
import unnamed.ur;
import unnamed.yc;

/**
 * Hand-cranked grinder. Slot 0 holds what is ground and slot 1 what comes out.
 */
public class TileGrinder extends AppEngTile
{

	public AppEngInternalInventory inv = new AppEngInternalInventory( this, 2 );
	// turns of the crank done on the current input
	public int points;
	// the recipe those turns were done for; turns done for another input do not count
	private AppEngRecipeManager.GrinderRecipe counted;

	/**
	 * One turn of the crank. When the turns reach the cost of the input's recipe, the recipe's
	 * input count is used up and its output goes to slot 1. Nothing turns while slot 1 cannot
	 * take the output, and the count starts over when slot 0 holds nothing to grind.
	 */
	public void crank()
	{
		ur input = inv.a( 0 );
		AppEngRecipeManager.GrinderRecipe r = AppEng.GrinderRecipes.getRecipe( input );
		if ( counted != null && r != counted )
			points = 0;
		counted = r;
		if ( r == null || input.a < r.getInputCount() )
		{
			points = 0;
			return;
		}

		ur out = r.getOutput();
		ur stored = inv.a( 1 );
		if ( stored != null && (!stored.a( out ) || stored.a + out.a > stored.d()) )
			return;

		if ( ++points < r.cost )
			return;

		points = 0;
		inv.a( 0, r.getInputCount() );
		if ( stored != null )
		{
			stored.a += out.a;
			out = stored;
		}
		inv.a( 1, out );
		inv.d();
	}

	@Override
	public boolean getDrops(yc world, int x, int y, int z, List drops)
	{
		for (int slot = 0; slot < inv.k_(); slot++)
		{
			ur stack = inv.a( slot );
			if ( stack != null )
			{
				drops.add( stack );
				inv.a( slot, null );
			}
		}
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return side == 1 ? 8 : 9;
	}

	@Override
	public void a(bq tag)
	{
		super.a( tag );
		inv.readFromNBT( tag.l( "inv" ) );
		points = tag.e( "points" );
	}

	@Override
	public void b(bq tag)
	{
		super.b( tag );
		bq items = new bq();
		inv.writeToNBT( items );
		tag.a( "inv", items );
		tag.a( "points", points );
	}
}
