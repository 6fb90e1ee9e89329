// Stand-in for Minecraft 1.4.7's tessellator, written from the project's calls; no rendering, so nothing is
// drawn.
package unnamed;

public class baz
{
	public static baz a = new baz();

	//vertex with texture u, v
	public void a(double x, double y, double z, double u, double v)
	{
	}

	//brightness
	public void c(int brightness)
	{
	}

	//colour
	public void a(float r, float g, float b)
	{
	}
}
