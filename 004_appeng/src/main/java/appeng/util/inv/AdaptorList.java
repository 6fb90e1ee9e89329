package appeng.util.inv;

import appeng.util.Platform;

import java.util.List;

import unnamed.ur;

/**
 * A list of stacks, one per item; adding merges into the matching stack.
 */
public class AdaptorList
{
	List l;

	public AdaptorList(List s)
	{
		l = s;
	}

	public void addItems(ur toBeAdded)
	{
		if ( toBeAdded == null )
			return;

		for (Object o : l)
		{
			if ( Platform.isSameItem( (ur) o, toBeAdded ) )
			{
				((ur) o).a += toBeAdded.a;
				return;
			}
		}

		l.add( toBeAdded.l() );
	}
}
