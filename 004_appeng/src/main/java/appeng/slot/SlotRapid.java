/*
 * Slot whose triggerUpdate, on the server, collects c() of every slot in the container's c list in
 * order and passes them with the container to the player's a.
 */
package appeng.slot;

import appeng.util.Platform;

import java.util.ArrayList;

import unnamed.iq;
import unnamed.la;
import unnamed.qx;
import unnamed.rq;
import unnamed.sr;

public class SlotRapid extends sr
{
	rq container;
	iq player;
	
	public SlotRapid(rq parent, qx ep, la iinventory, int index, int x, int y)
	{
		super(iinventory, index, x, y);
		container = parent;
		
		// The client skips the iq cast; triggerUpdate also returns there, so the unset player is
		// not used.
		if ( Platform.isClient() )
			return;
		
		player = (iq) ep;
	}

	public void triggerUpdate()
	{
		if ( Platform.isClient() )
			return;
		 
		ArrayList stacks = new ArrayList<>();
		for (int i = 0; i < container.c.size(); i++)
		{
			stacks.add(((sr)container.c.get(i)).c());
		}		
		player.a(container, stacks);
	}
}
