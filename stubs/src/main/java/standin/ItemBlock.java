// Stand-in for Minecraft 1.4.7's block item (the item of the same id as its block), written from what the
// project's block items need: placing the block against the clicked side.
package standin;

import unnamed.amq;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemBlock extends up
{
	private final int blockID;

	public ItemBlock(int id)
	{
		super(id);
		blockID = id + 256;
	}

	public int getBlockID()
	{
		return blockID;
	}

	public String a()
	{
		return amq.blocksList[blockID] == null ? super.a() : amq.blocksList[blockID].a();
	}

	//places the block on the side of x, y, z that was clicked (0 down, 1 up, 2 north, 3 south, 4 west, 5 east)
	public boolean onItemUse(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (!world.c(x, y, z))
		{
			x += side == 4 ? -1 : side == 5 ? 1 : 0;
			y += side == 0 ? -1 : side == 1 ? 1 : 0;
			z += side == 2 ? -1 : side == 3 ? 1 : 0;
		}
		if (stack.a == 0 || !world.c(x, y, z))
			return false;
		if (!placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, getMetadata(stack.j())))
			return false;
		stack.a--;
		return true;
	}

	public boolean placeBlockAt(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		if (!world.setBlockAndMetadataWithNotify(x, y, z, blockID, metadata))
			return false;
		amq.blocksList[blockID].onBlockPlacedBy(world, x, y, z, player);
		return true;
	}
}
