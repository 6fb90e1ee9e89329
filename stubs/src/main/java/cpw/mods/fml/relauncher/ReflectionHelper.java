// Stand-in for FML's reflection helper, written from the project's calls.
package cpw.mods.fml.relauncher;

public class ReflectionHelper
{
	//the first of the names that loads; throws when none does
	public static Class getClass(ClassLoader loader, String... names)
	{
		for (String name : names)
		{
			try
			{
				return Class.forName(name, false, loader);
			}
			catch (ClassNotFoundException e)
			{
			}
		}
		throw new RuntimeException("Unable to find any of the classes " + java.util.Arrays.toString(names));
	}
}
