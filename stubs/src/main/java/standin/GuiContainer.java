// Stand-in for Minecraft 1.4.7's container GUI (the client side of an open GUI), written from the project's
// calls: its container, size, buttons and key handling; no rendering, so the draw passes are never made.
package standin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.atb;
import unnamed.qx;
import unnamed.rq;
import unnamed.sr;

public class GuiContainer extends Gui
{
	//the client's container
	public rq inventorySlots;
	//the client
	public Minecraft f;
	//screen width and height
	public int g;
	public int h;
	//buttons
	public List i = new ArrayList();
	//font
	public FontRenderer l;
	//GUI width and height
	public int b = 176;
	public int c = 166;
	//set once the GUI asked to close
	public boolean closed;

	public GuiContainer(rq container)
	{
		inventorySlots = container;
	}

	//opens on a screen of the given size, then runs the GUI's init
	public void setWorldAndResolution(Minecraft minecraft, int width, int height)
	{
		f = minecraft;
		l = minecraft.q;
		g = width;
		h = height;
		i.clear();
		A_();
	}

	//init
	public void A_()
	{
	}

	//button pressed
	protected void a(atb button)
	{
	}

	//a button press: enabled, visible buttons reach a(atb)
	public void press(atb button)
	{
		if (button.g && button.h)
			a(button);
	}

	//a mouse click at screen x, y (button 0 left, 1 right): a visible button there is pressed, a slot there is clicked on the server
	protected void a(int x, int y, int mouseButton)
	{
		for (int n = 0; mouseButton == 0 && n < i.size(); n++)
		{
			atb button = (atb) i.get(n);
			if (button.h && x >= button.c && y >= button.d && x < button.c + button.a && y < button.d + button.b)
			{
				press(button);
				return;
			}
		}
		int sx = x - (g - b) / 2;
		int sy = y - (h - c) / 2;
		for (int n = 0; n < inventorySlots.c.size(); n++)
		{
			sr slot = inventorySlots.getSlot(n);
			if (sx >= slot.xDisplayPosition - 1 && sx < slot.xDisplayPosition + 17 && sy >= slot.yDisplayPosition - 1 && sy < slot.yDisplayPosition + 17)
			{
				final qx player = Client.player;
				final int[] click = { n, mouseButton };
				Client.runServer(new Runnable()
				{
					public void run()
					{
						player.bL.slotClick(click[0], click[1], 0, player);
					}
				});
				return;
			}
		}
	}

	//foreground pass
	protected void b(int mouseX, int mouseY)
	{
	}

	//background pass
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
	}

	//a typed key: escape (1) closes the GUI
	protected void a(char c, int key)
	{
		if (key == 1)
			closed = true;
	}

	//hotbar keys (2-10) act on the slot under the mouse; there is no mouse here, so none acts
	protected boolean a(int key)
	{
		return false;
	}
}
