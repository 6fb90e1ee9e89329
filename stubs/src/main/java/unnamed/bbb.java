// Stand-in for Minecraft 1.4.7's block renderer, written from the project's calls; no rendering, so the
// render calls do nothing.
package unnamed;

public class bbb
{
	//texture override (-1 none)
	public int d = -1;
	//render all faces
	public boolean f;
	//uv rotation of the faces
	public int n, o, p, q, r, s;

	//render bounds from the block's bounds
	public void a(amq block)
	{
	}

	//render bounds
	public void a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
	}

	//renders a standard block
	public boolean q(amq block, int x, int y, int z)
	{
		return true;
	}
}
