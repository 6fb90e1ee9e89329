// Stand-in for Thermal Expansion's pulverizer recipes, written from the project's calls: each input with the
// energy its grinding takes and its output. The pulverizer that would run them is absent, so nothing keeps them.
package thermalexpansion;

import unnamed.ur;

public class Pulverizer
{
	public static void addRecipe(int energy, ur input, ur output)
	{
	}
}
