/*
 * Adapts a plain slot inventory (la) to the IMEInventory interface by scanning its slots on every
 * call. Figures come from slot counts: 16 bytes per slot in total, and used bytes of one per eight
 * items plus eight per occupied slot. addItems fills empty slots and merges into matching stacks;
 * calculateItemAddition runs the same loop without writing; extractItems takes from matching
 * slots. An optional filter list limits which types are accepted. setUpdateTarget records a world
 * and position that onChange passes to w.i before adds and extractions.
 */
package appeng.me;

import appeng.api.WorldCoord;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngConfiguration;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.la;
import unnamed.ur;
import unnamed.yc;

public class MEInventoryWrapper implements IMEInventory
{

	la target;

	public yc w;
	public WorldCoord loc;

	@Override
	public void setUpdateTarget(any te)
	{
		// Until this is called, w and loc stay null and onChange does nothing.
		w = te.k;
		loc = new WorldCoord( te.l, te.m, te.n );
	}

	public void onChange()
	{
		if ( w != null && loc != null )
			w.i( loc.x, loc.y, loc.z );
	}

	public MEInventoryWrapper(la inventory)
	{
		target = inventory;
		filterList = null;
	}

	public static IMEInventory getWrapper(la inventory)
	{
		return new MEInventoryWrapper( inventory );
	}

	@Override
	public int totalBytes()
	{
		// Each slot counts as 16 bytes, e.g. 27 slots give 432.
		return target.k_() * 16;
	}

	@Override
	public int freeBytes()
	{
		return totalBytes() - usedBytes();
	}

	@Override
	public int usedBytes()
	{
		int types = 0;
		int count = 0;
		for (int x = 0; x < target.k_(); x++)
		{
			ur s = target.a( x );
			if ( s != null )
			{
				types++;
				count += s.a;
			}
		}

		// Example: occupied slots of 64 and 10 items give 74 / 8 + 2 * 8 = 9 + 16 = 25, since
		// integer division drops the remainder.
		return count / 8 + types * 8;
	}

	@Override
	public int storedItemTypes()
	{
		int types = 0;
		int count = 0;
		for (int x = 0; x < target.k_(); x++)
		{
			ur s = target.a( x );
			if ( s != null )
			{
				types++;
				count += s.a;
			}
		}

		// Counts occupied slots, not distinct kinds, so two slots of the same item count as two.
		return (short) types;
	}

	@Override
	public int storedItemCount()
	{
		int types = 0;
		int count = 0;
		for (int x = 0; x < target.k_(); x++)
		{
			ur s = target.a( x );
			if ( s != null )
			{
				types++;
				count += s.a;
			}
		}

		return count;
	}

	@Override
	public int getRemainingItemTypes()
	{
		int types = 0;
		for (int x = 0; x < target.k_(); x++)
		{
			ur s = target.a( x );
			if ( s == null )
			{
				types++;
			}
		}

		return types;
	}

	@Override
	public int getRemainingItemCount()
	{
		int count = 0;
		for (int x = 0; x < target.k_(); x++)
		{
			ur s = target.a( x );
			if ( s != null )
				count += target.c() - s.a;
			else
				count += target.c();
		}

		return count;
	}

	@Override
	public int unusedItemCount()
	{
		// Items needed to round the stored count up to a multiple of eight, e.g. 74 stored gives
		// 74 % 8 = 2 and returns 6; an exact multiple returns 0.
		int div = storedItemCount() % 8;
		if ( div == 0 )
			return 0;
		return 8 - div;
	}

	@Override
	public boolean canHoldNewItem()
	{
		// A new type needs one empty slot.
		return getRemainingItemTypes() > 0;
	}

	@Override
	public boolean containsItemType(ur i)
	{
		for (int x = 0; x < target.k_(); x++)
			if ( Platform.isSameItem( i, target.a( x ) ) )
				return true;
		return false;
	}

	@Override
	public void onInventoryChange()
	{
		target.d();
	}

	@Override
	public int countOfItemType(ur i)
	{
		int total = 0;

		for (int x = 0; x < target.k_(); x++)
		{
			ur ss = target.a( x );
			if ( Platform.isSameItem( i, ss ) )
				total += ss.a;
		}

		return total;
	}

	public boolean canAccept(ur s)
	{
		// Without a filter list every stack is accepted; with one, the stack must match some entry
		// by Platform.isSameItemType.
		if ( isPreformatted() )
		{
			List l = getPreformattedItems();
			for (int x = 0; x < l.size(); x++)
				if ( Platform.isSameItemType( (ur) l.get( x ), s ) )
					return true;

			return false;
		}

		return true;
	}

	@Override
	public ur addItems(ur input)
	{
		if ( input == null )
			return null;

		// Notifies before the filter check, so a rejected stack still triggers onChange.
		onChange();
		ur out = input.l();

		// A rejected stack comes back as a full copy, meaning nothing was stored.
		if ( isPreformatted() && !canAccept( input ) )
			return input.l();

		for (int x = 0; x < target.k_(); x++)
		{
			ur t = target.a( x );

			// Empty slot: places up to target.c() items of what remains and subtracts them from
			// out.
			if ( t == null )
			{
				t = input.l();
				t.a = out.a;

				if ( t.a > target.c() )
					t.a = target.c();

				out.a -= t.a;
				target.a( x, t );

				if ( out.a <= 0 )
					return null;
			}
			else if ( Platform.isSameItem( t, input ) )
			{
				// Matching slot: grows it to at most target.c() and the item's d(), and subtracts
				// only what was added, e.g. a slot of 60, 10 incoming, a cap of 64: the slot
				// becomes 64 and out drops by 4 to 6.
				int oriStack = t.a;
				t.a += out.a;

				if ( t.a > target.c() )
					t.a = target.c();

				if ( t.a > t.d() )
					t.a = t.d();

				out.a -= t.a - oriStack;

				if ( out.a <= 0 )
					return null;
			}
		}

		// Returns the leftover that fit nowhere, or null once everything has been placed.
		return out;
	}

	@Override
	public ur calculateItemAddition(ur input)
	{
		// Follows addItems slot by slot but reduces only a copy, so no slot changes and onChange
		// is not called.
		ur out = input.l();

		if ( isPreformatted() && !canAccept( input ) )
			return input.l();

		for (int x = 0; x < target.k_(); x++)
		{
			ur t = target.a( x );

			if ( t == null )
			{
				int st = out.a;

				if ( st > target.c() )
					st = target.c();

				out.a -= st;

				if ( out.a <= 0 )
					return null;
			}
			else if ( Platform.isSameItem( t, input ) )
			{
				int oriStack = t.a;

				int st = out.a + oriStack;
				if ( st > target.c() )
					st = target.c();
				if ( st > t.d() )
					st = t.d();
				out.a -= st - oriStack;

				if ( out.a <= 0 )
					return null;
			}
		}

		return out;
	}

	@Override
	public ur getItemsByTypeSlot(int offset)
	{
		// The offset indexes the merged per-type list, not raw slots.
		List list = getAvailableItems( new ArrayList() );
		if ( list.size() > offset )
		{
			return (ur) list.get( offset );
		}
		return null;
	}

	@Override
	public List getAvailableItems(List out)
	{
		// Slots of the same item merge into one entry of out, e.g. slots of 64 and 10 give one
		// entry of 74; an existing matching entry already in out is added to, and new entries are
		// copies of the slots.
		for (int x = 0; x < target.k_(); x++)
		{
			ur sub = target.a( x );
			if ( sub != null )
			{
				boolean found = false;

				for (int z = 0; z < out.size(); z++)
				{
					if ( Platform.isSameItem( (ur) out.get( z ), sub ) )
					{
						((ur) out.get( z )).a += sub.a;
						found = true;
						break;
					}
				}

				if ( !found )
					out.add( sub.l() );
			}
		}

		return out;
	}

	@Override
	public ur extractItems(ur request)
	{
		onChange();

		ur Gathered = request.l();
		ur Req = request.l();

		// At most one stack's worth, d(), is taken per call, e.g. a request of 100 with a limit of
		// 64 takes up to 64.
		int request_stackSize = request.a;

		if ( request_stackSize > request.d() )
			request_stackSize = request.d();

		Req.a = request_stackSize;
		Gathered.a = 0;

		// The slot scan repeats once per priority value from MAX_PRIORITY down to MIN_PRIORITY;
		// items taken in an earlier pass are already gone from the slots.
		for (int p = AppEngConfiguration.MAX_PRIORITY; p >= AppEngConfiguration.MIN_PRIORITY; p--)
			for (int x = 0; x < target.k_(); x++)
			{
				ur sub = target.a( x );
				if ( Platform.isSameItem( sub, request ) )
				{
					int reqNum = Req.a;

					if ( reqNum > sub.a )
						reqNum = Req.a;

					ur retrieved = null;
					// A slot holding less than is still needed is emptied whole; otherwise the
					// needed amount is split off with sub.a(Req.a).
					if ( sub.a < Req.a )
					{
						retrieved = sub.l();
						sub.a = 0;
					}
					else
					{
						retrieved = sub.a( Req.a );
					}

					// Emptied slots are set to null so they count as free space and free types.
					if ( sub.a <= 0 )
						target.a( x, null );

					if ( retrieved != null )
					{
						Gathered.a += retrieved.a;
						Req.a -= retrieved.a;
					}

					// Returns as soon as the capped request is met; after all passes, returns
					// whatever was gathered, or null if nothing was.
					if ( request_stackSize == Gathered.a )
						return Gathered;
				}
			}

		if ( Gathered.a == 0 )
			return null;

		return Gathered;
	}

	@Override
	public int Priority()
	{
		return 0;
	}

	@Override
	public int getTotalItemTypes()
	{
		// One type per slot, so the type capacity equals the slot count.
		return target.k_();
	}

	@Override
	public List getPreformattedItems()
	{
		return filterList;
	}

	@Override
	public boolean isPreformatted()
	{
		return filterList != null;
	}

	@Override
	public void setPreformattedItems(List in)
	{
		filterList = in;
	}

	@Override
	public void setName(String name)
	{
	}

	@Override
	public int getAvailableSpaceByItem(ur i, int maxNeeded)
	{
		// Sums room for i: an empty slot adds i's d(), and a slot that i.a(g) accepts adds g.d()
		// minus its current size.
		if ( i == null )
			return 0;

		int available = 0;

		for (int x = 0; x < target.k_(); x++)
		{
			ur g = target.a( x );

			if ( g == null )
			{
				available += i.d();
			}
			else if ( i.a( g ) )
			{
				available += g.d() - g.a;
			}
		}

		return available;
	}

	/**
	 * Filter of accepted types; null means no filter.
	 */
	List filterList;

}
