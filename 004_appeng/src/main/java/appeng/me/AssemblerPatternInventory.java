/*
 * Wraps a pattern stack whose item, or its AppEng.itemMulti sub-item, is an assembler pattern, and
 * keeps a 3x3 crafting grid plus an output in the data from Platform.openNbtData. Instances come
 * from getAssemblerPattern, which returns null instead of throwing when the stack is rejected.
 * encodePattern writes the grid, the output and the "Enc" flag together. getCraftingMatrix and
 * getOutput read them back only once that flag is set. condensedRequirements, isCraftable and
 * getCraftingInv all build on the decoded matrix, and the static helpers classify a stack by
 * testing its item first and then its sub-item.
 */
package appeng.me;

import appeng.api.exceptions.AppEngException;
import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IMEPatternItem;
import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.common.AppEng;
import appeng.common.AppEngSubItem;
import appeng.gui.NullContainer;
import appeng.util.Platform;
import appeng.util.inv.AdaptorList;

import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.bq;
import unnamed.InventoryCrafting;
import unnamed.ur;
import unnamed.wn;
import unnamed.yc;

public class AssemblerPatternInventory implements IAssemblerPattern
{

	IAssemblerPatternItem PatternType;
	ur stack;

	public any te;
	
	public IAssemblerCluster ac;

	private static final String CRAFTING_MATRIX_SLOT = "#";
	private static final String OUTPUT_SLOT = "Out";
	private static final String ENCODED_VALUE = "Enc";

	/**
	 * Rejects a null stack, and any stack where neither the item nor the itemMulti sub-item
	 * implements IAssemblerPatternItem, by throwing AppEngException.
	 */
	private AssemblerPatternInventory(ur stack) throws AppEngException 
	{
		if ( stack == null )
			throw new AppEngException( "ItemStack was used as a AssemblerPattern, but was not a AssemblerPattern!" );

		PatternType = null;
		this.stack = stack;

		if ( this.stack.b() instanceof IAssemblerPatternItem)
		{
			PatternType = (IAssemblerPatternItem) this.stack.b();
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( this.stack );
			if ( si instanceof IAssemblerPatternItem)
				PatternType = (IAssemblerPatternItem) si;
		}

		if ( PatternType == null )
			throw new AppEngException( "ItemStack was used as a AssemblerPattern, but was not a AssemblerPattern!" );
	}

	/**
	 * Turns the constructor's exception into a null return, so callers must check for null.
	 */
	static public AssemblerPatternInventory getAssemblerPattern(ur stack)
	{
		try 
		{
			return new AssemblerPatternInventory( stack );
		} 
		catch (AppEngException e) 
		{
			return null;
		}
	}

	/**
	 * A stack that is not a pattern at all reports false here, the same as an encoded one.
	 */
	static public boolean isBlankPattern(ur stack)
	{
		if ( stack.b() instanceof IMEPatternItem)
		{
			return !((IMEPatternItem) stack.b()).isEncoded();
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( stack );
			if ( si != null && si instanceof IMEPatternItem)
			{
				return !((IMEPatternItem) si).isEncoded();
			}
			return false;
		}
	}

	static public boolean isPattern(ur stack)
	{
		if ( stack.b() instanceof IMEPatternItem)
		{
			return true;
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( stack );
			if ( si != null && si instanceof IMEPatternItem)
				return true;
			return false;
		}
	}

	static public IMEPatternItem getPattern(ur stack)
	{
		if ( stack.b() instanceof IMEPatternItem)
		{
			return ((IMEPatternItem) stack.b());
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( stack );
			if ( si != null && si instanceof IMEPatternItem)
				return (IMEPatternItem) si;
			return null;
		}
	}

	static public boolean isAssemblerPattern(ur stack)
	{
		if ( stack.b() instanceof IAssemblerPatternItem)
		{
			return true;
		}
		else
		{
			AppEngSubItem si = AppEng.itemMulti.getSubItem( stack );
			if ( si != null && si instanceof IAssemblerPatternItem)
				return true;
			return false;
		}
	}


	@Override
	public boolean isEncoded() 
	{
		bq nbt = Platform.openNbtData( stack );
		return nbt.n( ENCODED_VALUE );
	}

	@Override
	public void encodePattern(ur[] craftingMatrix, ur output) 
	{
		// Encoding happens at most once: a stack that already carries the flag keeps its stored
		// grid and output.
		if ( isAssemblerPattern(stack) == false || isEncoded() )
			return;

		bq nbt = Platform.openNbtData( stack );

		// With a null output nothing is written and the flag stays unset, so the pattern remains
		// blank.
		if ( output != null )
		{
			// Reads craftingMatrix[0..8], so the array needs nine entries. Empty slots get no key,
			// for example slot 4 empty means no "#4" entry.
			for (int x = 0; x < 9; x++)
			{
				if ( craftingMatrix[x] != null )
				{
					bq slotNbt = new bq();
					craftingMatrix[x].b( slotNbt );
					nbt.a( CRAFTING_MATRIX_SLOT + x , slotNbt );
				}
			}

			bq oSlot = new bq();
			output.b( oSlot );
			nbt.a( OUTPUT_SLOT, oSlot );

			nbt.a( ENCODED_VALUE, true );
		}
	}

	@Override
	public ur[] getCraftingMatrix()
	{
		if ( isAssemblerPattern(stack) == false || isEncoded() == false )
			return null;

		bq nbt = Platform.openNbtData( stack );
		ur[] matrix = new ur[9];

		for (int x = 0; x < matrix.length && x < 9; x++)
		{
			// A slot whose key is absent stays null in the returned array.
			bq slotNbt = nbt.l( CRAFTING_MATRIX_SLOT + x );

			if ( slotNbt != null )
				matrix[x] = ur.a( slotNbt );
		}
		return matrix;
	}

	@Override
	public ur getOutput() 
	{
		if ( isAssemblerPattern(stack) == false || isEncoded() == false )
			return null;

		bq nbt = Platform.openNbtData( stack );
		bq oSlot = nbt.l( OUTPUT_SLOT );
		if ( oSlot != null )
		{
			return ur.a( oSlot );
		}

		return null;
	}
	
	@Override
	public List condensedRequirements() 
	{
		// Merges equal items across the grid. For example, 1 A in slot 0, 1 A in slot 4 and 2 B in
		// slot 8 give two entries, 2 A and 2 B. The first match adds a new entry, and later
		// matches add their count to it.
		List input = new ArrayList();
		ur[] set = getCraftingMatrix();
		
		for ( int x=0; x < 9; x++ )
		{
			ur item = set[x];
			if ( item == null )
				continue;
		
			boolean found = false;
			for (int index = 0; index < input.size(); index++) 
			{
				if ( Platform.isSameItem((ur) input.get(index), item) )
				{
					found = true;					
					( (ur) input.get(index) ).a += item.a;
					break;
				}
			}
			if ( found == false )
				input.add( item.l() );
		}
		return input;
	}

	@Override
	public boolean isCraftable(yc world) 
	{
		// The grid is built from the stored matrix with no pool and no tracking lists, then
		// matched against the recipe lookup for this world.
		InventoryCrafting craftingInv = getCraftingInv( null,null,null );
        ur out = wn.a().findMatchingRecipe(craftingInv, world );
        
        ur expected = getOutput();
        
        if ( out != null )
        {
        	// Both the item and the count must match, for example a recipe giving 4 against a
        	// stored output of 4.
        	return Platform.isSameItem(out, expected ) && out.a == expected.a;
        }
        
        return false;
	}
	
	@Override
	public InventoryCrafting getCraftingInv(IMEInventory invItemPool, List missing, List used) 
	{
		IMEInventoryUtil itemPool = invItemPool != null ? new MEInventoryUtil( invItemPool ) : new MEInventoryUtil();
		InventoryCrafting craftingInv = new InventoryCrafting(new NullContainer(), 3, 3);
		ur[] set = getCraftingMatrix();
		
		boolean isGood = true;
		for ( int x=0; x < 9; x++ )
		{
			if ( set[x] == null )
				continue;
			else if ( itemPool == null )
			{
				if ( used != null )
				{
					AdaptorList internalUsed = new AdaptorList( used );
					internalUsed.addItems( set[x] );
				}
	                
				craftingInv.a(x, set[x].l() );
				continue;
			}
			else
			{
				// A failed extraction marks the request as failed, but the loop goes on, so every
				// missing slot is recorded in missing and every successful extraction is recorded
				// in used.
				ur fromPool = itemPool.extractItemsByType( set[x] );
				if ( fromPool == null )
				{
					isGood = false;
					if ( missing != null )
					{
						AdaptorList internalMissing = new AdaptorList( missing );
						internalMissing.addItems( set[x] );
					}
				}
				else if ( used != null )
				{
					AdaptorList internalUsed = new AdaptorList( used );
					internalUsed.addItems( fromPool );
				}
				craftingInv.a(x, fromPool);
			}
		}

		// On failure, every slot already filled is returned to invItemPool and null comes back, so
		// callers receive either a complete grid or nothing.
		if ( isGood == false )
		{
			// return what was already taken back to the pool
			for ( int x=0; x < 9; x++ )
			{
				if ( craftingInv.a(x) != null )
				{
					invItemPool.addItems( craftingInv.a(x) );
				}
			}
			return null;
		}
		
		return craftingInv;
	}


	@Override
	public any getInterface() 
	{
		return te;
	}

	@Override
	public void setInterface(any tileEntity) 
	{
		// Only stored here; getInterface returns this same reference.
		this.te = tileEntity;
	}
	
	@Override
	public IAssemblerCluster getCluster() {
		return ac;
	}
}
