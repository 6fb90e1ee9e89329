/*
 * Default behaviour for one block kind: no tile, texture 0, activation not handled, and neighbour
 * changes passed to an AppEngTile at the spot. Subclasses override these. getItemStack builds a ur
 * from the owning collection, the count and blockMeta.
 */
package appeng.common;

import unnamed.any;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * One kind of block inside a block collection; its metadata there is its index.
 */
public class AppEngSubBlock
{
	public String name;
	protected AppEngMultiBlock multiBlock;
	/**
	 * Set by addSubBlock to the list index; before that it is 0, so getItemStack would use index
	 * 0.
	 */
	int blockMeta;

	public AppEngSubBlock(AppEngMultiBlock mb)
	{
		multiBlock = mb;
	}

	public any createNewTileEntity(yc world)
	{
		return null;
	}

	public boolean hasTileEntity()
	{
		return false;
	}

	public int getBlockTextureFromSide(int side)
	{
		return 0;
	}

	public boolean onBlockActivated(yc world, int x, int y, int z, qx player)
	{
		return false;
	}

	public void onNeighborBlockChange(yc world, int x, int y, int z, int blockId)
	{
		any te = world.q( x, y, z );
		if ( te instanceof AppEngTile )
			((AppEngTile) te).onNeighborBlockChange();
	}

	public ur getItemStack()
	{
		return getItemStack( 1 );
	}

	public ur getItemStack(int count)
	{
		return new ur( multiBlock, count, blockMeta );
	}
}
