package appeng.common;

import standin.ItemBlock;

import unnamed.amq;
import unnamed.any;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * The item of a block collection: its damage is the sub-block, and a placed tile is turned by the
 * player who placed it.
 */
public class AppEngMultiItemBlock extends ItemBlock
{
	public AppEngMultiItemBlock(int id)
	{
		super( id );
		setHasSubtypes( true );
	}

	@Override
	public int getMetadata(int damage)
	{
		return damage;
	}

	@Override
	public String getItemNameIS(ur stack)
	{
		AppEngSubBlock sb = ((AppEngMultiBlock) amq.blocksList[getBlockID()]).getSubBlock( stack.j() );
		return sb == null ? super.getItemNameIS( stack ) : sb.name;
	}

	@Override
	public boolean placeBlockAt(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		if ( !super.placeBlockAt( stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata ) )
			return false;

		any te = world.q( x, y, z );
		if ( te instanceof AppEngTile )
			((AppEngTile) te).setOrientationBySide( player, side, hitX, hitY, hitZ );
		return true;
	}
}
