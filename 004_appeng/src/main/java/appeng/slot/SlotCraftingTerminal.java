/*
 * Result slot of a crafting terminal that takes grid ingredients from the network's cell array
 * around each craft. craftItem asks the cell array for each grid slot's contents before the
 * inherited a consumes the grid. Afterwards it puts them into emptied grid slots or back into the
 * network, and drops what does not fit at the player. doClick picks a target and repeat count and
 * calls craftItem in a loop. The a override does nothing.
 */
package appeng.slot;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.me.MEInventoryUtil;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;
import appeng.util.inv.AdaptorPlayerHand;

import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.la;
import unnamed.qx;
import unnamed.sq;
import unnamed.ur;

public class SlotCraftingTerminal extends sq implements ISlotPlayerSide
{

	IGridTileEntity gridEntity;
	private final la craftMatrix;

	public SlotCraftingTerminal(any te, qx player, la craftingMatrix, la iinventory, int index, int x, int y)
	{
		super(player, craftingMatrix, iinventory, index, x, y);
		craftMatrix = craftingMatrix;
		gridEntity = (IGridTileEntity) te;
	}

	@Override
	public void a(qx entityplayer, ur itemstack)
	{
		if (Platform.isClient())
			return;
	}

	/**
	 * Crafts only when wanted matches the current result, and returns that result or null.
	 */
	ur craftItem(qx entityplayer, ur wanted)
	{
		ur stk = c();

		if (stk != null && Platform.isSameItem(wanted, stk))
		{
			// One extracted entry per grid slot, at the same index.
			ur[] set = new ur[craftMatrix.k_()];
			List<ur> drops = new ArrayList<ur>();

			if (Platform.isServer() && gridEntity != null)
			{
				IGridInterface gi = gridEntity.getGrid();
				if (gi != null)
				{
					IMEInventory inv = gi.getCellArray();
					MEInventoryUtil util = new MEInventoryUtil(inv);

					if (inv != null)
					{
						// Requests are made from the grid as it stands before crafting consumes
						// it.
						for (int x = 0; x < craftMatrix.k_(); x++)
							set[x] = util.extractItemsByType(craftMatrix.a(x));
					}
				}
			}

			super.a(entityplayer, stk); // uses up the items...

			if (Platform.isServer() && gridEntity != null)
			{
				IGridInterface gi = gridEntity.getGrid();
				if (gi != null)
				{
					IMEInventory inv = gi.getCellArray();

					// An emptied slot gets its extracted entry; a slot still filled sends that
					// entry back to the cell array, and any refused remainder is collected for
					// dropping.
					for (int x = 0; x < craftMatrix.k_(); x++)
					{
						if (craftMatrix.a(x) == null)
							craftMatrix.a(x, set[x]);
						else if (inv != null)
						{
							ur fail = inv.addItems(set[x]);
							if (fail != null)
								drops.add(fail);
						}
					}
				}
			}

			entityplayer.bL.a(craftMatrix);
			if (drops.size() > 0)
				Platform.spawnDrops(entityplayer.p, (int)entityplayer.t, (int)entityplayer.u, (int)entityplayer.v, drops);
			return stk;
		}
		else
		{
			return null;
		}
	}

	/**
	 * shift > 0 targets the player inventory and button > 0 the hand, both repeated. Otherwise it crafts
	 * once into the hand.
	 */
	public void doClick(int button, int shift, qx player)
	{
		if (c() == null)
			return;

		int howManyPerCraft = c().a;
		int maxTimesToCraft = 0;

		InventoryAdaptor ia = null;

		if (shift > 0)
		{
			ia = InventoryAdaptor.getAdaptor(player, null);
			// For example, a d() of 64 and an a of 4 give 16 repeats; the division is floored.
			maxTimesToCraft = (int) Math.floor((double) c().d() / (double) howManyPerCraft);
		}
		else if (button > 0)
		{
			ia = new AdaptorPlayerHand(player);
			maxTimesToCraft = (int) Math.floor((double) c().d() / (double) howManyPerCraft);
		}
		else
		{
			ia = new AdaptorPlayerHand(player);
			maxTimesToCraft = 1;
		}

		if (ia == null)
			return;
		ur stack = c();
		if (stack == null)
			return;

		for (int x = 0; x < maxTimesToCraft; x++)
		{
			// Each repeat crafts only when simulateAdd reports the whole result fits; a leftover
			// after adding is dropped at the player and ends the loop.
			if (ia.simulateAdd(stack) == null)
			{
				ur extra = ia.addItems(craftItem(player, stack));
				if (extra != null)
				{
					List<ur> drops = new ArrayList<ur>();
					drops.add(extra);
					Platform.spawnDrops(player.p, (int)player.t, (int)player.u, (int)player.v, drops);
					return;
				}

			}
		}
	}
}
