package appeng.proxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ur;

/**
 * Thermal Expansion integration: pulverizer recipes, through the mod's crafting manager.
 */
public class ProxyTE implements IProxyTE
{

	private Object pulverizer;
	private Method addRecipe;

	public ProxyTE() throws Exception
	{
		// these lookups fail when Thermal Expansion is not installed
		Class managers = Class.forName( "thermalexpansion.api.crafting.CraftingManagers" );
		Field manager = managers.getField( "pulverizerManager" );
		pulverizer = manager.get( null );
		addRecipe = manager.getType().getMethod( "addRecipe", int.class, ur.class, ur.class );
	}

	@Override
	public void addPulverizerRecipe(int energy, ur in, ur out)
	{
		try
		{
			addRecipe.invoke( pulverizer, energy, in, out );
		}
		catch (Exception err)
		{
			throw new RuntimeException( err );
		}
	}
}
