/*
 * Uses the cursor stack from p.bJ as a one-slot inventory. An empty cursor takes the whole offered
 * stack, a matching one takes what room allows, and a remove that empties it clears the cursor.
 */
package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import unnamed.qx;
import unnamed.ur;

/**
 * The stack a player holds on the cursor while a GUI is open.
 */
public class AdaptorPlayerHand extends InventoryAdaptor
{
	qx p;

	public AdaptorPlayerHand(qx _p)
	{
		p = _p;
	}

	@Override
	protected ur add(ur in, boolean modulate)
	{
		if ( in == null )
			return null;

		ur hand = p.bJ.getItemStack();
		if ( hand == null )
		{
			if ( modulate )
				p.bJ.setItemStack( in.l() );
			return null;
		}

		if ( !Platform.isSameItem( hand, in ) )
			return in;

		// Room is hand.d() minus hand.a. For example, with 60 held, d() at 64 and 10 offered, n is
		// 4 and a copy with a of 6 comes back.
		int n = Math.min( hand.d() - hand.a, in.a );
		if ( modulate )
			hand.a += n;

		if ( n >= in.a )
			return null;

		ur left = in.l();
		left.a -= n;
		return left;
	}

	@Override
	protected ur remove(int how_many, ur filter, boolean modulate)
	{
		ur hand = p.bJ.getItemStack();
		if ( hand == null || (filter != null && !Platform.isSameItem( hand, filter )) )
			return null;

		ur out = hand.l();
		out.a = Math.min( how_many, hand.a );
		if ( modulate )
		{
			hand.a -= out.a;
			if ( hand.a <= 0 )
				p.bJ.setItemStack( null );
		}
		return out;
	}
}
