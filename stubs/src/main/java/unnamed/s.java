// Stand-in for Minecraft 1.4.7's block coordinates, written from the project's calls.
package unnamed;

public class s
{
	//x, y (height) and z
	public int a;
	public int b;
	public int c;

	public s(int x, int y, int z)
	{
		this.a = x;
		this.b = y;
		this.c = z;
	}
}
