/*
 * A fixed-size array of slots implementing la, saved into a tag under the keys "#0", "#1" and so
 * on, with empty slots left out. Taking from a slot either empties it or splits part off; setting
 * a slot sends no notice, while d() forwards to the owning tile. getIMEI wraps the slots in a new
 * MEInventoryWrapper each call.
 */
package appeng.common;

import appeng.api.me.util.IMEInventory;
import appeng.me.MEInventoryWrapper;

import unnamed.bq;
import unnamed.la;
import unnamed.qx;
import unnamed.ur;

/**
 * A tile's slots; a change is passed to the owning tile, when there is one.
 */
public class AppEngInternalInventory implements la
{
	protected AppEngTile te;
	protected ur[] inv;

	public AppEngInternalInventory(AppEngTile _te, int size)
	{
		te = _te;
		// size fixes the slot count for good; any slot index outside 0 to size-1 throws
		// ArrayIndexOutOfBoundsException.
		inv = new ur[size];
	}

	public IMEInventory getIMEI()
	{
		return new MEInventoryWrapper( this );
	}

	public boolean isEmpty()
	{
		for (int x = 0; x < inv.length; x++)
			if ( inv[x] != null )
				return false;
		return true;
	}

	public void readFromNBT(bq tag)
	{
		for (int x = 0; x < inv.length; x++)
			inv[x] = ur.a( tag.l( "#" + x ) );
	}

	public void writeToNBT(bq tag)
	{
		for (int x = 0; x < inv.length; x++)
		{
			if ( inv[x] != null )
			{
				bq item = new bq();
				inv[x].b( item );
				tag.a( "#" + x, item );
			}
		}
	}

	@Override
	public int k_()
	{
		return inv.length;
	}

	@Override
	public ur a(int slot)
	{
		return inv[slot];
	}

	@Override
	public ur a(int slot, int amount)
	{
		ur stack = inv[slot];
		if ( stack == null )
			return null;

		// When stack.a is at most the amount, the whole stack is handed back and the slot cleared;
		// otherwise the result comes from stack.a( amount ) and the stack stays in its slot.
		if ( stack.a <= amount )
		{
			inv[slot] = null;
			return stack;
		}

		return stack.a( amount );
	}

	@Override
	public ur a_(int slot)
	{
		// Always null, whatever the slot holds.
		return null;
	}

	// no change notice here: owners set slots from inside d().
	@Override
	public void a(int slot, ur stack)
	{
		inv[slot] = stack;
	}

	@Override
	public String b()
	{
		return "appeng-internal";
	}

	@Override
	public int c()
	{
		return 64;
	}

	@Override
	public void d()
	{
		// With a null owner this does nothing.
		if ( te != null )
			te.d();
	}

	@Override
	public boolean a_(qx player)
	{
		// Every player passes this check.
		return true;
	}

	@Override
	public void l_()
	{
	}

	@Override
	public void f()
	{
	}
}
