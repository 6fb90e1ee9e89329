// Stand-in for Minecraft 1.4.7's GUI base (of buttons and screens), written from the project's calls; no
// rendering, so drawing does nothing.
package standin;

public class Gui
{
	//draws a textured rectangle: x, y, u, v, width, height
	public void b(int x, int y, int u, int v, int width, int height)
	{
	}
}
