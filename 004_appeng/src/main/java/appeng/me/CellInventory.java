package appeng.me;

import appeng.api.exceptions.AppEngException;
import appeng.api.me.items.IStorageCell;
import appeng.common.AppEng;
import appeng.common.AppEngSubItem;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.bq;
import unnamed.ur;

/**
 * Wraps an item stack whose item, or whose sub-item of AppEng.itemMulti, is a storage cell. The
 * items, the name and the preformatted list live in the stack's NBT data, so the cell keeps them
 * wherever the stack goes. What a cell shares with a slot inventory (free bytes, unused items,
 * the preformat check) comes from MEInventoryWrapper, whose slots it does not use.
 */
public class CellInventory extends MEInventoryWrapper
{

	IStorageCell CellType;
	bq tag;

	List items;

	private static final int MAX_ITEM_TYPES = 63;

	private static final String ITEM_TYPE_TAG = "it";
	private static final String ITEM_SLOT = "#";
	private static final String ITEM_COUNT_TAG = "Cnt";
	private static final String PREFORMAT_TYPE_TAG = "pt";
	private static final String PREFORMAT_SLOT = "p#";
	private static final String NAME_TAG = "PN";

	/**
	 * Rejects a null stack and any stack that is not a storage cell.
	 */
	private CellInventory(ur stack) throws AppEngException
	{
		super( null );

		if ( stack == null )
			throw new AppEngException( "ItemStack was used as a cell, but was not a cell!" );

		CellType = null;

		if ( stack.b() instanceof IStorageCell )
		{
			CellType = (IStorageCell) stack.b();
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( stack );
			if ( si instanceof IStorageCell )
				CellType = (IStorageCell) si;
		}

		if ( CellType == null )
			throw new AppEngException( "ItemStack was used as a cell, but was not a cell!" );

		tag = Platform.openNbtData( stack );

		items = new ArrayList();
		int types = tag.e( ITEM_TYPE_TAG );
		for (int x = 0; x < types; x++)
		{
			bq c = tag.l( ITEM_SLOT + x );
			ur is = ur.a( c );
			if ( is != null )
			{
				is.a = c.e( ITEM_COUNT_TAG );
				items.add( is );
			}
		}

		List preformatted = new ArrayList();
		types = tag.e( PREFORMAT_TYPE_TAG );
		for (int x = 0; x < types; x++)
		{
			ur is = ur.a( tag.l( PREFORMAT_SLOT + x ) );
			if ( is != null )
				preformatted.add( is );
		}
		if ( !preformatted.isEmpty() )
			filterList = preformatted;
	}

	/**
	 * Returns null instead of throwing when the stack is not a cell.
	 */
	static public CellInventory getCell(ur stack)
	{
		try
		{
			return new CellInventory( stack );
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	/**
	 * Writes the items back into the stack's NBT data after every change.
	 */
	void saveChanges()
	{
		tag.a( ITEM_TYPE_TAG, items.size() );
		for (int x = 0; x < items.size(); x++)
		{
			ur is = (ur) items.get( x );
			bq c = new bq();
			is.b( c );
			// The count is kept apart, as the stack's own tag holds only a byte.
			c.a( ITEM_COUNT_TAG, is.a );
			tag.a( ITEM_SLOT + x, c );
		}
		onInventoryChange();
	}

	ur findItem(ur i)
	{
		for (int x = 0; x < items.size(); x++)
			if ( Platform.isSameItem( (ur) items.get( x ), i ) )
				return (ur) items.get( x );
		return null;
	}

	public String getName()
	{
		return tag.i( NAME_TAG );
	}

	@Override
	public void setName(String name)
	{
		tag.a( NAME_TAG, name == null ? "" : name );
	}

	@Override
	public int totalBytes()
	{
		return CellType.getBytes();
	}

	@Override
	public int usedBytes()
	{
		// As in MEInventoryWrapper, one byte per eight items, rounded down, and a cost per type,
		// here the cell's BytePerType.
		return storedItemCount() / 8 + items.size() * CellType.BytePerType();
	}

	@Override
	public int storedItemTypes()
	{
		return items.size();
	}

	@Override
	public int storedItemCount()
	{
		int count = 0;
		for (int x = 0; x < items.size(); x++)
			count += ((ur) items.get( x )).a;
		return count;
	}

	@Override
	public int getTotalItemTypes()
	{
		return MAX_ITEM_TYPES;
	}

	@Override
	public int getRemainingItemTypes()
	{
		// A new type needs its BytePerType free as well as a free type slot.
		int byBytes = freeBytes() / CellType.BytePerType();
		return Math.max( 0, Math.min( MAX_ITEM_TYPES - items.size(), byBytes ) );
	}

	@Override
	public int getRemainingItemCount()
	{
		return Math.max( 0, itemCapacity( items.size() ) - storedItemCount() );
	}

	/**
	 * Items the cell can hold in all while it holds the given number of types.
	 */
	int itemCapacity(int types)
	{
		return (totalBytes() - types * CellType.BytePerType()) * 8;
	}

	@Override
	public boolean containsItemType(ur i)
	{
		return findItem( i ) != null;
	}

	/**
	 * The tile set by setUpdateTarget hears of every change, as if its own slots had changed.
	 */
	@Override
	public void onInventoryChange()
	{
		any te = w == null ? null : w.q( loc.x, loc.y, loc.z );
		if ( te != null )
			te.d();
	}

	@Override
	public int countOfItemType(ur i)
	{
		ur is = findItem( i );
		return is == null ? 0 : is.a;
	}

	@Override
	public int getAvailableSpaceByItem(ur i, int maxNeeded)
	{
		if ( i == null || !canAccept( i ) )
			return 0;

		int space;
		if ( findItem( i ) != null )
			space = itemCapacity( items.size() ) - storedItemCount();
		else if ( canHoldNewItem() )
			space = itemCapacity( items.size() + 1 ) - storedItemCount();
		else
			space = 0;

		if ( space < 0 )
			space = 0;
		if ( maxNeeded != -1 && space > maxNeeded )
			return maxNeeded;
		return space;
	}

	@Override
	public ur calculateItemAddition(ur input)
	{
		if ( input == null )
			return null;

		int space = getAvailableSpaceByItem( input, -1 );
		if ( space >= input.a )
			return null;

		// What does not fit comes back as a copy; the cell is not touched.
		ur out = input.l();
		out.a -= space;
		return out;
	}

	@Override
	public ur addItems(ur input)
	{
		// What fits is what calculateItemAddition does not hand back.
		ur out = calculateItemAddition( input );
		if ( input == null || (out != null && out.a == input.a) )
			return out;

		ur is = findItem( input );
		if ( is == null )
		{
			is = input.l();
			is.a = 0;
			items.add( is );
		}
		is.a += input.a - (out == null ? 0 : out.a);
		saveChanges();
		return out;
	}

	@Override
	public ur extractItems(ur request)
	{
		ur is = findItem( request );
		if ( is == null )
			return null;

		// One request is capped at a stack, as in MEInventoryWrapper.
		int taken = Math.min( Math.min( request.a, request.d() ), is.a );
		if ( taken <= 0 )
			return null;

		is.a -= taken;
		// An emptied type frees its bytes.
		if ( is.a <= 0 )
			items.remove( is );
		saveChanges();

		ur out = is.l();
		out.a = taken;
		return out;
	}

	@Override
	public List getAvailableItems(List out)
	{
		// Types already in out are added to, the rest are added as copies.
		for (int x = 0; x < items.size(); x++)
		{
			ur sub = (ur) items.get( x );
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

		return out;
	}

	/**
	 * Keeps one of each type; an empty or null list lifts the restriction.
	 */
	@Override
	public void setPreformattedItems(List in)
	{
		List preformatted = new ArrayList();
		if ( in != null )
		{
			for (int x = 0; x < in.size(); x++)
			{
				ur is = ((ur) in.get( x )).l();
				is.a = 1;
				preformatted.add( is );
			}
		}

		tag.a( PREFORMAT_TYPE_TAG, preformatted.size() );
		for (int x = 0; x < preformatted.size(); x++)
		{
			bq c = new bq();
			((ur) preformatted.get( x )).b( c );
			tag.a( PREFORMAT_SLOT + x, c );
		}
		super.setPreformattedItems( preformatted.isEmpty() ? null : preformatted );
	}

}
