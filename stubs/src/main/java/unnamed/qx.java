// Stand-in for Minecraft 1.4.7's player, written from the project's calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import standin.Client;
import standin.GuiContainer;

public class qx extends md implements aa, Player
{
	//the player's name
	public String bR;
	//chat lines the player received, printed and cleared by the server console
	public List chat = new ArrayList();

	public qx(String name)
	{
		this.bR = name;
	}

	//chat message
	public void a(String message)
	{
		chat.add(message);
	}

	public String c_()
	{
		return bR;
	}

	//the inventory, the container of its own slots, the open container (its own when no GUI is open)
	public qw bJ = new qw(this);
	public rq inventoryContainer = new rq();
	public rq bL = inventoryContainer;
	public boolean sneaking;
	//the GUI open on the player's client
	public GuiContainer currentScreen;

	{
		for (int i = 0; i < bJ.k_(); i++)
			inventoryContainer.addSlotToContainer(new sr(bJ, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
	}

	public boolean ah()
	{
		return sneaking;
	}

	//held stack
	public ur bS()
	{
		return bJ.getCurrentItem();
	}

	public String an()
	{
		return bR;
	}

	//opens GUI id of the mod: the server container from its GUI handler's server side, then on the client the GUI from its client side (init run); on a client nothing opens, the server does it
	public void openGui(Object mod, int id, yc world, int x, int y, int z)
	{
		final IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
		if (handler == null || Client.active)
			return;
		Object container = handler.getServerGuiElement(id, this, world, x, y, z);
		if (!(container instanceof rq))
			return;
		closeScreen();
		bL = (rq) container;
		final int[] at = { id, x, y, z };
		final yc w = world;
		final qx player = this;
		Client.run(this, new Runnable()
		{
			public void run()
			{
				Object gui = handler.getClientGuiElement(at[0], Client.view(player), w, at[1], at[2], at[3]);
				if (gui instanceof GuiContainer)
				{
					currentScreen = (GuiContainer) gui;
					currentScreen.setWorldAndResolution(Minecraft.getMinecraft(), 427, 240);
				}
			}
		});
		if (this instanceof iq)
			((iq) this).sendOpenContainer();
	}

	//closes the open GUI on both sides
	public void closeScreen()
	{
		currentScreen = null;
		if (bL != inventoryContainer)
		{
			bL.onCraftGuiClosed(this);
			bL = inventoryContainer;
		}
	}
}
