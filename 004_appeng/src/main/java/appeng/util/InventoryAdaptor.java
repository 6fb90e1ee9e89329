package appeng.util;

import appeng.util.inv.SidedInventoryWrapper;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.la;
import unnamed.qx;
import unnamed.ur;

/**
 * Puts items into and takes them out of whatever holds them. add returns what did not fit (null when
 * all did); remove returns what was taken (null when nothing was); a null filter takes any item.
 */
public abstract class InventoryAdaptor
{
	/**
	 * A player's inventory, the side of a sided inventory, or a plain inventory; null for anything else.
	 */
	public static InventoryAdaptor getAdaptor(Object te, ForgeDirection d)
	{
		if ( te instanceof qx )
			return new AdaptorIInventory( ((qx) te).bJ );
		if ( te instanceof ISidedInventory )
			return new AdaptorIInventory( new SidedInventoryWrapper( (ISidedInventory) te, d ) );
		if ( te instanceof la )
			return new AdaptorIInventory( (la) te );
		return null;
	}

	public ur simulateAdd(ur toBeSimulated)
	{
		return add( toBeSimulated, false );
	}

	public ur addItems(ur toBeAdded)
	{
		return add( toBeAdded, true );
	}

	public ur simulateRemove(int how_many, ur filter)
	{
		return remove( how_many, filter, false );
	}

	public ur removeItems(int how_many, ur filter)
	{
		return remove( how_many, filter, true );
	}

	// without modulate nothing is moved, only the result worked out.
	protected abstract ur add(ur in, boolean modulate);

	protected abstract ur remove(int how_many, ur filter, boolean modulate);

	static class AdaptorIInventory extends InventoryAdaptor
	{
		la inv;

		AdaptorIInventory(la inv)
		{
			this.inv = inv;
		}

		// stacks of the same item are filled first, then empty slots.
		@Override
		protected ur add(ur in, boolean modulate)
		{
			if ( in == null )
				return null;

			ur left = in.l();
			for (int pass = 0; pass < 2 && left.a > 0; pass++)
			{
				for (int x = 0; x < inv.k_() && left.a > 0; x++)
				{
					ur is = inv.a( x );
					int room = Math.min( inv.c(), left.d() ) - (is == null ? 0 : is.a);
					if ( room <= 0 || (pass == 0 ? !Platform.isSameItem( is, left ) : is != null) )
						continue;

					int n = Math.min( room, left.a );
					if ( modulate )
					{
						if ( is == null )
							inv.a( x, left.a( n ) );
						else
						{
							is.a += n;
							left.a -= n;
						}
					}
					else
						left.a -= n;
				}
			}

			if ( modulate )
				inv.d();

			return left.a > 0 ? left : null;
		}

		// takes one item type only: the first the filter lets through.
		@Override
		protected ur remove(int how_many, ur filter, boolean modulate)
		{
			ur out = null;
			for (int x = 0; x < inv.k_() && (out == null || out.a < how_many); x++)
			{
				ur is = inv.a( x );
				if ( is == null || (filter != null && !Platform.isSameItem( is, filter )) || (out != null && !Platform.isSameItem( is, out )) )
					continue;

				int n = Math.min( how_many - (out == null ? 0 : out.a), is.a );
				if ( out == null )
				{
					out = is.l();
					out.a = 0;
				}
				out.a += n;

				if ( modulate )
					inv.a( x, n );
			}

			if ( modulate && out != null )
				inv.d();

			return out;
		}
	}
}
