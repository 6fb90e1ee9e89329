// Stand-in for Minecraft 1.4.7's GUI text field, written from the project's calls: its text, kept to a
// length, edited by typed keys; no rendering.
package unnamed;

import standin.FontRenderer;

public class atn
{
	private String text = "";
	private int maxLength = 32;
	public boolean focused;
	public boolean enabled = true;

	public atn(FontRenderer font, int x, int y, int width, int height)
	{
	}

	//max length
	public void f(int length)
	{
		maxLength = length;
		if (text.length() > length)
			text = text.substring(0, length);
	}

	//draws a background: nothing is drawn here
	public void a(boolean background)
	{
	}

	public void b(boolean focused)
	{
		this.focused = focused;
	}

	//loses the focus on a click elsewhere: clicks don't reach text fields here
	public void d(boolean canLoseFocus)
	{
	}

	public void e(boolean enabled)
	{
		this.enabled = enabled;
	}

	//text colour: nothing is drawn here
	public void g(int colour)
	{
	}

	//sets the text
	public void a(String text)
	{
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public String b()
	{
		return text;
	}

	//draws the field
	public void f()
	{
	}

	//a typed key: backspace removes the last char, a printable char is added; true if the text took it
	public boolean a(char c, int key)
	{
		if (!focused || !enabled)
			return false;
		if (c == '\b' || key == 14)
		{
			if (text.length() > 0)
				text = text.substring(0, text.length() - 1);
			return true;
		}
		if (c >= ' ' && c != 127 && text.length() < maxLength)
		{
			text += c;
			return true;
		}
		return false;
	}
}
