// Stand-in for Minecraft 1.4.7's GUI button, written from the project's calls; no rendering.
package unnamed;

import net.minecraft.client.Minecraft;

import standin.Gui;

public class atb extends Gui
{
	//width and height
	public int a;
	public int b;
	//x and y
	public int c;
	public int d;
	public String e;
	public boolean g = true;
	//visible
	public boolean h = true;
	//hovered
	public boolean i;

	public atb(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public atb(int id, int x, int y, int width, int height, String text)
	{
		c = x;
		d = y;
		a = width;
		b = height;
		e = text;
	}

	//hover state: 0 disabled, 1 normal, 2 hovered
	protected int a(boolean hovered)
	{
		return !g ? 0 : hovered ? 2 : 1;
	}

	//draws the button (the renderer's call; nothing is drawn here)
	public void a(Minecraft minecraft, int mouseX, int mouseY)
	{
	}

	//mouse dragged over the button
	protected void b(Minecraft minecraft, int mouseX, int mouseY)
	{
	}
}
