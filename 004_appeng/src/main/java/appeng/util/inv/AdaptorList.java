package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.List;

import unnamed.ur;

/**
 * A list of stacks, one per item; adding merges into the matching stack and always fits.
 */
public class AdaptorList extends InventoryAdaptor
{
	List l;

	public AdaptorList(List s)
	{
		l = s;
	}

	@Override
	public ur simulateAdd(ur toBeSimulated)
	{
		return null;
	}

	@Override
	public ur addItems(ur toBeAdded)
	{
		if ( toBeAdded == null )
			return null;

		for (Object o : l)
		{
			if ( Platform.isSameItem( (ur) o, toBeAdded ) )
			{
				((ur) o).a += toBeAdded.a;
				return null;
			}
		}

		l.add( toBeAdded.l() );
		return null;
	}

	@Override
	public ur simulateRemove(int how_many, ur filter)
	{
		return remove( how_many, filter, false );
	}

	@Override
	public ur removeItems(int how_many, ur filter)
	{
		return remove( how_many, filter, true );
	}

	ur remove(int how_many, ur filter, boolean modulate)
	{
		for (Object o : l)
		{
			ur is = (ur) o;
			if ( filter == null || Platform.isSameItem( is, filter ) )
			{
				ur out = is.l();
				out.a = Math.min( how_many, is.a );
				if ( modulate )
				{
					is.a -= out.a;
					if ( is.a <= 0 )
						l.remove( is );
				}
				return out;
			}
		}
		return null;
	}
}
