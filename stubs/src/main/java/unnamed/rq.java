// Stand-in for Minecraft 1.4.7's container (the server side of an open GUI), written from the project's
// calls: its slots, and the clicks a player makes on them (left, right, shift) with the stack on the cursor.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class rq
{
	//the slots
	public List c = new ArrayList();

	public sr addSlotToContainer(sr slot)
	{
		slot.slotNumber = c.size();
		c.add(slot);
		return slot;
	}

	public sr getSlot(int index)
	{
		return (sr) c.get(index);
	}

	//a crafting grid of this container changed
	public void a(la inventory)
	{
	}

	//shift-click on a slot: moves its stack elsewhere; the stack moved, or null when nothing moved
	public ur transferStackInSlot(qx player, int index)
	{
		return null;
	}

	//merges the stack into slots start..end-1 (from the end when backwards): matching stacks first, then empty slots
	protected boolean mergeItemStack(ur stack, int start, int end, boolean backwards)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2 && stack.a > 0; pass++)
		{
			for (int i = backwards ? end - 1 : start; backwards ? i >= start : i < end; i += backwards ? -1 : 1)
			{
				sr slot = getSlot(i);
				ur in = slot.c();
				if (pass == 0 && in != null && same(in, stack))
				{
					int n = Math.min(stack.a, Math.min(stack.d(), slot.getSlotStackLimit()) - in.a);
					if (n > 0)
					{
						in.a += n;
						stack.a -= n;
						slot.e();
						moved = true;
					}
				}
				else if (pass == 1 && in == null && slot.a(stack))
				{
					slot.c(stack.l());
					stack.a = 0;
					moved = true;
				}
				if (stack.a == 0)
					break;
			}
		}
		return moved;
	}

	static boolean same(ur a, ur b)
	{
		return a.a(b) && (a.getTagCompound() == null ? b.getTagCompound() == null : a.getTagCompound().equals(b.getTagCompound()));
	}

	//a click on slot index: button 0 left, 1 right; mode 0 plain, 1 shift
	public ur slotClick(int index, int button, int mode, qx player)
	{
		qw inventory = player.bJ;
		sr slot = getSlot(index);
		if (mode == 1)
		{
			ur moved = null;
			for (int tries = 0; tries < 64 && slot.a(player); tries++)
			{
				ur before = slot.c();
				ur result = transferStackInSlot(player, index);
				if (result == null)
					break;
				moved = result;
				if (slot.c() == null || before == null || slot.c().c != before.c)
					break;
			}
			return moved;
		}
		ur held = inventory.getItemStack();
		ur stack = slot.c();
		ur shown = stack == null ? null : stack.l();
		if (stack == null)
		{
			if (held != null && slot.a(held))
			{
				int n = Math.min(button == 0 ? held.a : 1, slot.getSlotStackLimit());
				slot.c(held.a(n));
				if (held.a == 0)
					inventory.setItemStack(null);
			}
		}
		else if (slot.a(player))
		{
			if (held == null)
			{
				ur taken = slot.a(button == 0 ? stack.a : (stack.a + 1) / 2);
				inventory.setItemStack(taken);
				if (taken != null)
					slot.a(player, taken);
			}
			else if (slot.a(held))
			{
				if (same(stack, held))
				{
					int n = Math.min(button == 0 ? held.a : 1, Math.min(held.d(), slot.getSlotStackLimit()) - stack.a);
					if (n > 0)
					{
						held.a -= n;
						stack.a += n;
						if (held.a == 0)
							inventory.setItemStack(null);
						slot.e();
					}
				}
				else if (held.a <= slot.getSlotStackLimit())
				{
					slot.c(held);
					inventory.setItemStack(stack);
				}
			}
			else if (same(stack, held) && held.a + stack.a <= held.d())
			{
				ur taken = slot.a(stack.a);
				if (taken != null)
				{
					held.a += taken.a;
					slot.a(player, taken);
				}
			}
		}
		return shown;
	}

	//the GUI closed: the stack on the cursor goes back into the player's inventory
	public void onCraftGuiClosed(qx player)
	{
		ur held = player.bJ.getItemStack();
		if (held != null)
		{
			player.bJ.addItemStackToInventory(held);
			player.bJ.setItemStack(null);
		}
	}
}
