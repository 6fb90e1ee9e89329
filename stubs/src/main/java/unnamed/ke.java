// Stand-in for Minecraft 1.4.7's math helper, written from the project's calls.
package unnamed;

public class ke
{
	//floor
	public static int c(double value)
	{
		return (int) Math.floor(value);
	}
}
