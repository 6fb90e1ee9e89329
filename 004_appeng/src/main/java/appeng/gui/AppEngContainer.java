package appeng.gui;

import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.me.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.slot.ISlotPlayerSide;
import appeng.slot.SlotCraftingTerminal;
import appeng.slot.SlotFake;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.ca;
import unnamed.di;
import unnamed.iq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rq;
import unnamed.sr;
import unnamed.ur;

/**
 * The base of the mod's containers: the player it is open for, the tile it shows, shift-clicks between
 * the player's slots and the others, and the clicks on network items the terminals send. The click
 * packets, after their id:
 *   PACKET_CLICK_CRAFTME   int length, that many bytes of the compressed tag of the item to craft
 *   PACKET_CLICK_SLOTCRAFT int slot number, int button, int shift (as SlotCraftingTerminal.doClick takes them)
 *   PACKET_CLICK_SLOTME    int mouse button, boolean shift, int length, the compressed tag of the
 *                          item clicked (length 0 for none)
 */
public class AppEngContainer extends rq
{
	protected qw invPlayer;
	private any tile;

	public AppEngContainer(qw ip, any te)
	{
		invPlayer = ip;
		tile = te;
	}

	public any getTile()
	{
		return tile;
	}

	/**
	 * A fake slot only shows items: a held stack is copied in (one item on a right click) and stays
	 * held; an empty hand clears the slot (takes one item off on a right click).
	 */
	@Override
	public ur slotClick(int index, int button, int mode, qx player)
	{
		sr slot = getSlot(index);
		if ( !(slot instanceof SlotFake) )
			return super.slotClick( index, button, mode, player );
		ur held = invPlayer.getItemStack();
		if ( held == null && button == 0 )
			((SlotFake) slot).addToInv( null );
		else if ( held == null )
			slot.a( 1 );
		else
		{
			ur is = held.l();
			if ( button == 1 )
				is.a = 1;
			((SlotFake) slot).addToInv( is );
		}
		return null;
	}

	/**
	 * Sends every slot to the player again.
	 */
	public void updateClient()
	{
		if ( invPlayer.d instanceof iq )
		{
			List stacks = new ArrayList();
			for (int x = 0; x < c.size(); x++)
				stacks.add( ((sr) c.get( x )).c() );
			((iq) invPlayer.d).a( this, stacks );
		}
	}

	static DataInputStream open(di packet) throws IOException
	{
		DataInputStream data = new DataInputStream( new ByteArrayInputStream( packet.c ) );
		data.readInt();
		return data;
	}

	static ur readItem(DataInputStream data) throws IOException
	{
		int len = data.readInt();
		if ( len <= 0 )
			return null;
		byte[] b = new byte[len];
		data.readFully( b );
		return ur.a( ca.a( b ) );
	}

	/**
	 * Opens the crafting GUI for the item, on the grid of this container's tile.
	 */
	public void handleCraftPacket(iq pmp, di packet)
	{
		try
		{
			ur what = readItem( open( packet ) );
			if ( what != null && getTile() instanceof IGridTileEntity )
			{
				IGridTileEntity gte = (IGridTileEntity) getTile();
				IGridInterface gi = gte.getGrid();
				if ( gi != null )
					gi.craftGui( pmp, gte, what );
			}
		}
		catch (IOException e)
		{
		}
		catch (AppEngTileMissingException e)
		{
		}
	}

	public void handleSlotCraftPacket(di packet)
	{
		try
		{
			DataInputStream data = open( packet );
			int slot = data.readInt();
			int button = data.readInt();
			int shift = data.readInt();

			if ( slot >= 0 && slot < c.size() && c.get( slot ) instanceof SlotCraftingTerminal )
				((SlotCraftingTerminal) c.get( slot )).doClick( button, shift, invPlayer.d );
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * A held stack goes into the network; with an empty hand the clicked item comes out, a stack (left
	 * button) or half a stack (right), to the hand or, with shift, into the player's inventory.
	 */
	public void handleSlotMEPacket(di packet)
	{
		if ( !(this instanceof IMENetworkContainer) )
			return;

		NetworkedIMEI inv = ((IMENetworkContainer) this).GetNetworkIME();

		try
		{
			DataInputStream data = open( packet );
			int button = data.readInt();
			boolean shift = data.readBoolean();
			ur clicked = readItem( data );
			ur hand = invPlayer.getItemStack();

			if ( hand != null )
				invPlayer.setItemStack( inv.signalInput( inv, hand ) );
			else if ( clicked != null )
			{
				clicked.a = button == 0 ? clicked.d() : Math.max( 1, clicked.d() / 2 );
				ur out = inv.extractItems( clicked );

				if ( out != null && shift )
				{
					invPlayer.addItemStackToInventory( out );
					if ( out.a > 0 )
						inv.addItems( out );
				}
				else if ( out != null )
					invPlayer.setItemStack( out );
			}

			((IMENetworkContainer) this).update();
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * A player's slot sends its stack to the container's own slots, any other slot to the player's.
	 */
	@Override
	public ur transferStackInSlot(qx player, int index)
	{
		sr from = getSlot( index );
		ur stack = from.c();
		if ( stack == null )
			return null;

		boolean toPlayer = !(from instanceof ISlotPlayerSide);
		ur moving = stack.l();
		for (int x = 0; x < c.size() && moving.a > 0; x++)
		{
			sr to = getSlot( x );
			if ( to != from && !(to instanceof SlotFake) && (to instanceof ISlotPlayerSide) == toPlayer )
				mergeItemStack( moving, x, x + 1, false );
		}

		if ( moving.a == stack.a )
			return null;

		return from.a( stack.a - moving.a );
	}
}
