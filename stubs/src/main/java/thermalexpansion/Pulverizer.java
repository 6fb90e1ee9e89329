// Stand-in for Thermal Expansion's pulverizer recipes, written from the project's calls: each input with the
// energy its grinding takes and its output.
package thermalexpansion;

import java.util.ArrayList;
import java.util.List;

import unnamed.ur;

public class Pulverizer
{
	public static List recipes = new ArrayList();

	public static void addRecipe(int energy, ur input, ur output)
	{
		recipes.add(new Object[] { Integer.valueOf(energy), input, output });
	}
}
