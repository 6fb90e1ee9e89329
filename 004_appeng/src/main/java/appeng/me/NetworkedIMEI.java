/*
 * Mirrors an inventory's summary figures and item list so they can be read locally and sent to a
 * player. Where realInv is set, update copies the figures and the item list from
 * realInv.provideCell(). On the server, onInventoryChange runs update and sends getDataPacket to
 * targetPlayer, and the receiving side fills the same fields through readPacket. Queries answer
 * from these cached fields, while adds, extractions and addition estimates go to the real cell
 * when there is one. A search string filters the list, and the result is cached in lastSearch
 * until the search or the list changes.
 */
package appeng.me;

import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngClientPacketHandler;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.bq;
import unnamed.ca;
import unnamed.di;
import unnamed.ur;

public class NetworkedIMEI implements IMEInventory, ICellProvider
{

	/**
	 * Cached figures, written only by update or readPacket; the getters return them without asking
	 * the real cell.
	 */
	int totalBytes;
	int usedBytes;
	int storedItemTypes;
	int totalItemTypes;
	int storedItemCount;
	int remainingItemCount;
	int unusedItemCount;
	boolean canHoldNewItem;

	private String Search;

	public ICellProvider realInv;

	public Player targetPlayer;

	/**
	 * Cached item list; null until update or readPacket fills it.
	 */
	List list;

	@Override
	public ur signalInput(IMEInventory ime, ur toAdd)
	{
		// Without a realInv the whole stack is handed back.
		if ( realInv != null )
			return realInv.signalInput( ime, toAdd );
		return toAdd;
	}

	public void setSearch(String s)
	{
		// s must not be null, since equals is called on it; repeating the current search keeps the
		// cached result.
		if ( s.equals( Search ) )
			return;
		Search = s;
		lastSearch = null;
	}

	@Override
	public IMEInventory provideCell()
	{
		// Hands out itself, so consumers see this cached view rather than realInv's cell.
		return this;
	}

	public void update()
	{
		// With no realInv nothing changes, keeping the figures from the last readPacket.
		if ( realInv != null )
		{
			IMEInventory realCell = realInv.provideCell();

			if ( realCell != null )
			{
				totalBytes = realCell.totalBytes();
				usedBytes = realCell.usedBytes();
				storedItemTypes = realCell.storedItemTypes();
				totalItemTypes = realCell.getTotalItemTypes();
				storedItemCount = realCell.storedItemCount();
				remainingItemCount = realCell.getRemainingItemCount();
				unusedItemCount = realCell.unusedItemCount();
				canHoldNewItem = realCell.canHoldNewItem();
				list = realCell.getAvailableItems( new ArrayList() );
			}
			else
			{
				// No cell: every figure drops to zero and the list becomes empty.
				list = new ArrayList();

				canHoldNewItem = false;
				unusedItemCount = 0;
				remainingItemCount = 0;
				storedItemCount = 0;
				totalItemTypes = 0;
				storedItemTypes = 0;
				usedBytes = 0;
				totalBytes = 0;
			}
		}
	}

	public void readPacket(di packet)
	{
		ByteArrayInputStream bytes = new ByteArrayInputStream( packet.c );
		DataInputStream data = new DataInputStream( bytes );
		// An IOException stops the read silently, keeping any fields already replaced and a
		// possibly partial list.
		try
		{
			// Skips the packet id that getDataPacket writes first; the reads below follow the
			// write order in getDataPacket exactly.
			data.readInt();

			totalBytes = data.readInt();
			usedBytes = data.readInt();
			storedItemTypes = data.readInt();
			totalItemTypes = data.readInt();
			storedItemCount = data.readInt();
			remainingItemCount = data.readInt();
			unusedItemCount = data.readInt();
			canHoldNewItem = data.readBoolean();

			int items = data.readInt();

			list = new ArrayList();

			int len = data.readInt();
			// The length is checked against the bytes still available before the buffer is
			// allocated.
			if ( len < 0 || len > data.available() )
				throw new IOException( "Invalid inventory data length: " + len );

			byte[] bytedata = new byte[len];
			data.readFully( bytedata, 0, len );
			// No items are sent as a zero length, with no tag to read.
			bq tag = len == 0 ? new bq() : ca.a( bytedata );

			for (int x = 0; x < items; x++)
			{
				// Entry x sits under key "#x" with its count under "Cx" inside it; reading stops
				// at the first entry that does not parse.
				bq item = tag.l( "#" + x );
				ur stack = ur.a( item );
				if ( stack == null )
					break;
				stack.a = item.e( "C" + x );
				list.add( stack );
			}

			// Clears the search cache so the next search runs on the new list.
			lastSearch = null;

		}
		catch (IOException e)
		{
		}
	}

	public di getRequestPacket()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		try
		{
			// The request carries only the packet id.
			data.writeInt( AppEngClientPacketHandler.PACKET_NMEIINV );
		}
		catch (IOException e)
		{
		}

		di packet = new di( "AX2AppEng.net", bytes.toByteArray() );
		packet.r = false;

		return packet;
	}

	public di getDataPacket()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		try
		{
			data.writeInt( AppEngClientPacketHandler.PACKET_NMEIINV );

			data.writeInt( totalBytes );
			data.writeInt( usedBytes );
			data.writeInt( storedItemTypes );
			data.writeInt( totalItemTypes );
			data.writeInt( storedItemCount );
			data.writeInt( remainingItemCount );
			data.writeInt( unusedItemCount );
			data.writeBoolean( canHoldNewItem );

			int size = 0;
			if ( list != null )
				size = list.size();

			// Layout: id, seven ints, a boolean, the item count, the tag's byte length, then the
			// tag bytes from ca.a.
			data.writeInt( size );

			if ( size > 0 )
			{
				bq tag = new bq();

				for (int x = 0; x < list.size(); x++)
				{
					bq item = new bq();
					((ur) list.get( x )).b( item );
					tag.a( "#" + x, item );
					// The stack size is written as its own int, so the count does not depend on
					// how b stores the stack.
					item.a( "C" + x, ((ur) list.get( x )).a );
				}

				byte[] byteData = ca.a( tag );
				data.writeInt( byteData.length );
				data.write( byteData );
			}
			else
			{
				// An empty list sends length 0 and no tag bytes, which readPacket turns into an
				// empty tag.
				data.writeInt( 0 );
			}

		}
		catch (IOException e)
		{
		}

		di packet = new di( "AX2AppEng.net", bytes.toByteArray() );
		packet.r = false;

		return packet;
	}

	@Override
	public int Priority()
	{
		return 0;
	}

	@Override
	public int totalBytes()
	{
		return totalBytes;
	}

	@Override
	public int freeBytes()
	{
		return totalBytes - usedBytes;
	}

	@Override
	public int usedBytes()
	{
		return usedBytes;
	}

	@Override
	public int storedItemTypes()
	{
		return storedItemTypes;
	}

	@Override
	public int storedItemCount()
	{
		return storedItemCount;
	}

	@Override
	public int getRemainingItemTypes()
	{
		// Derived from cached figures, e.g. 63 types total and 5 stored leave 58.
		return totalItemTypes - storedItemTypes;
	}

	@Override
	public int getRemainingItemCount()
	{
		return remainingItemCount;
	}

	@Override
	public int unusedItemCount()
	{
		return unusedItemCount;
	}

	@Override
	public boolean canHoldNewItem()
	{
		return canHoldNewItem;
	}

	@Override
	public boolean containsItemType(ur i)
	{
		for (ur s : (List<ur>) list)
			if ( Platform.isSameItem( s, i ) )
				return true;
		return false;
	}

	@Override
	public void onInventoryChange()
	{
		// Only the server refreshes and sends; on a client this does nothing.
		if ( Platform.isServer() )
		{
			update();
			if ( targetPlayer != null )
				PacketDispatcher.sendPacketToPlayer( getDataPacket(), targetPlayer );
		}
	}

	@Override
	public int getTotalItemTypes()
	{
		return totalItemTypes;
	}

	@Override
	public int countOfItemType(ur i)
	{
		// Returns the size of the first matching cached entry.
		for (ur s : (List<ur>) list)
			if ( Platform.isSameItem( s, i ) )
				return s.a;
		return 0;
	}

	@Override
	public ur calculateItemAddition(ur stack)
	{
		if ( realInv != null )
		{
			IMEInventory realCell = realInv.provideCell();
			if ( realCell != null )
				return realCell.calculateItemAddition( stack );
		}

		return null;
	}

	@Override
	public void setUpdateTarget(any e)
	{
	}

	@Override
	public ur addItems(ur input)
	{
		if ( realInv != null )
		{
			IMEInventory realCell = realInv.provideCell();
			if ( realCell != null )
				return realCell.addItems( input );
		}

		return null;
	}

	@Override
	public ur extractItems(ur i)
	{
		if ( realInv != null )
		{
			IMEInventory realCell = realInv.provideCell();
			if ( realCell != null )
				return realCell.extractItems( i );
		}

		// Without a real cell, splits i.a items off the first matching cached entry with s.a,
		// changing only this local list.
		for (ur s : (List<ur>) list)
			if ( Platform.isSameItem( s, i ) )
				return s.a( i.a );

		return null;
	}

	@Override
	public List getAvailableItems(List out)
	{
		// out is never filled; callers must use the returned list, which is filtered when a search
		// is set and otherwise a copy of the cached list.
		if ( Search != null && Search.length() > 0 )
			return searchItems( Search );

		List is = new ArrayList();
		if ( list != null )
			for (Object x : list)
				is.add( x );
		return is;
	}

	@Override
	public ur getItemsByTypeSlot(int offset)
	{
		// While a search is set, the offset indexes the filtered list.
		if ( Search != null && Search.length() > 0 )
		{
			List sr = searchItems( Search );

			if ( sr != null && sr.size() > offset )
				return (ur) sr.get( offset );

			return null;
		}

		if ( list != null )
			if ( list.size() > offset )
				return (ur) list.get( offset );
		return null;
	}

	List lastSearch = null;

	public List searchItems(String str)
	{
		// While a cached result exists, str is ignored, which is why setSearch and readPacket
		// clear lastSearch; a copy is returned so callers cannot alter the cache.
		if ( lastSearch != null )
		{
			List s = new ArrayList();
			for (Object l : lastSearch)
				s.add( l );
			return s;
		}

		List s = new ArrayList();
		if ( list != null )
			for (ur l : (List<ur>) list)
				if ( l.r().toLowerCase().contains( str.toLowerCase() ) )
					s.add( l );

		lastSearch = s;

		return s;
	}

	@Override
	public List getPreformattedItems()
	{
		return null;
	}

	@Override
	public boolean isPreformatted()
	{
		return false;
	}

	@Override
	public void setPreformattedItems(List in)
	{
	}

	@Override
	public void setName(String name)
	{
	}

	@Override
	public int getAvailableSpaceByItem(ur i, int maxNeeded)
	{
		return 0;
	}

	@Override
	public int usePowerForAddition(int items)
	{
		// Without a realInv no power is reported.
		if ( realInv != null )
			return realInv.usePowerForAddition( items );
		return 0;
	}

}
