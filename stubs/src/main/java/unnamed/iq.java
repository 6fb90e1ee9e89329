// Stand-in for Minecraft 1.4.7's server player, written from the project's calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import standin.Client;

public class iq extends qx
{
	public iq(String name)
	{
		super(name);
	}

	//chat message
	public void b(String message)
	{
		a(message);
	}

	//the player's world
	public yc p()
	{
		return p;
	}

	//sends every slot of the container to the client: its GUI's container takes the stacks that differ
	public void a(rq container, List stacks)
	{
		for (int i = 0; i < stacks.size(); i++)
			a(container, i, (ur) stacks.get(i));
	}

	//sends the open container's slots to the client, as the server does when a GUI opens and on each tick
	public void sendOpenContainer()
	{
		List stacks = new ArrayList();
		for (Object slot : bL.c)
			stacks.add(((sr) slot).c());
		a(bL, stacks);
	}

	//sends one slot to the client
	public void a(rq container, int slot, ur stack)
	{
		if (currentScreen == null || currentScreen.inventorySlots == container || slot >= currentScreen.inventorySlots.c.size())
			return;
		final sr target = currentScreen.inventorySlots.getSlot(slot);
		final ur sent = stack == null ? null : stack.l();
		ur have = target.c();
		if (sent == null ? have == null : have != null && rq.same(have, sent) && have.a == sent.a)
			return;
		Client.run(this, new Runnable()
		{
			public void run()
			{
				target.c(sent);
			}
		});
	}
}
