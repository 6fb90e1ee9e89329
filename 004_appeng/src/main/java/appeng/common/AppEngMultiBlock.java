package appeng.common;

import appeng.util.ICustomCollision;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import unnamed.amq;
import unnamed.any;
import unnamed.aoe;
import unnamed.la;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;
import unnamed.ym;

/**
 * Up to 16 blocks under one block id: each call goes to the sub-block its metadata names and to the
 * tile at the spot.
 */
public class AppEngMultiBlock extends amq
{
	public List SubBlocks = new ArrayList();

	public AppEngMultiBlock(int id)
	{
		super( id );
	}

	public void addSubBlock(AppEngSubBlock sb)
	{
		sb.blockMeta = SubBlocks.size();
		SubBlocks.add( sb );
	}

	AppEngSubBlock getSubBlock(int meta)
	{
		return meta >= 0 && meta < SubBlocks.size() ? (AppEngSubBlock) SubBlocks.get( meta ) : null;
	}

	static AppEngTile getTile(ym w, int x, int y, int z)
	{
		any te = w.q( x, y, z );
		return te instanceof AppEngTile ? (AppEngTile) te : null;
	}

	/**
	 * The renderer is made after the blocks, so its id is asked for each time.
	 */
	public int getRenderType()
	{
		return AppEng.AppEngRenderer == null ? 0 : AppEng.AppEngRenderer.getRenderId();
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		AppEngSubBlock sb = getSubBlock( meta );
		return sb != null && sb.hasTileEntity();
	}

	@Override
	public any createTileEntity(yc world, int meta)
	{
		AppEngSubBlock sb = getSubBlock( meta );
		return sb == null ? null : sb.createNewTileEntity( world );
	}

	@Override
	public void onBlockPlacedBy(yc world, int x, int y, int z, md entity)
	{
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
			te.placedBy( entity );
	}

	@Override
	public boolean onBlockActivated(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
	{
		AppEngSubBlock sb = getSubBlock( world.getMeta( x, y, z ) );
		return sb != null && sb.onBlockActivated( world, x, y, z, player );
	}

	@Override
	public void onNeighborBlockChange(yc world, int x, int y, int z, int id)
	{
		AppEngSubBlock sb = getSubBlock( world.getMeta( x, y, z ) );
		if ( sb != null )
			sb.onNeighborBlockChange( world, x, y, z, id );
	}

	/**
	 * The tile leaves its grid, and drops what it holds; the block itself drops as its sub-block.
	 */
	@Override
	public void breakBlock(yc world, int x, int y, int z, int id, int meta)
	{
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
		{
			te.breakBlock( world, x, y, z );
			List drops = new ArrayList();
			// false: the tile's own inventory drops too
			if ( !te.getDrops( world, x, y, z, drops ) && te instanceof la )
				for (int slot = 0; slot < ((la) te).k_(); slot++)
					drops.add( ((la) te).a( slot ) );
			Platform.spawnDrops( world, x, y, z, drops );
		}
		super.breakBlock( world, x, y, z, id, meta );
	}

	@Override
	public int damageDropped(int meta)
	{
		return meta;
	}

	@Override
	public boolean isProvidingWeakPower(ym world, int x, int y, int z, int side)
	{
		AppEngTile te = getTile( world, x, y, z );
		return te != null && te.isProvidingWeakPower( side );
	}

	@Override
	public void addCollidingBlockToList(yc world, int x, int y, int z, aoe box, List list, lq entity)
	{
		any te = world.q( x, y, z );
		if ( te instanceof ICustomCollision )
			((ICustomCollision) te).addCollidingBlockToList( world, x, y, z, box, list, entity );
		else
			super.addCollidingBlockToList( world, x, y, z, box, list, entity );
	}

	/**
	 * Adds the block's current bounds; custom collision shapes call it once per box.
	 */
	public void configureCollidingBlockToList(yc world, int x, int y, int z, aoe box, List list, lq entity)
	{
		super.addCollidingBlockToList( world, x, y, z, box, list, entity );
	}

	@Override
	public aoe getSelectedBoundingBoxFromPool(yc world, int x, int y, int z)
	{
		any te = world.q( x, y, z );
		if ( te instanceof ICustomCollision )
			return ((ICustomCollision) te).getSelectedBoundingBoxFromPool( world, x, y, z );
		return super.getSelectedBoundingBoxFromPool( world, x, y, z );
	}
}
