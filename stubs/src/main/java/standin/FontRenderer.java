// Stand-in for Minecraft 1.4.7's font renderer, written from the project's calls; no rendering.
package standin;

public class FontRenderer
{
	//line height
	public int b = 9;

	//draws text at x, y in a colour
	public void b(String text, int x, int y, int colour)
	{
	}
}
