package alsavio.core.event;

import net.minecraftforge.event.Event;

import unnamed.yc;

/**
 * An explosion about to destroy the block at posX, posY (height), posZ; cancelling the event keeps the
 * block.
 */
public class BlockDestoriedByExplosionEvent extends Event
{
	public yc worldObj;
	public int posX;
	public int posY;
	public int posZ;

	public BlockDestoriedByExplosionEvent(yc worldObj, int posX, int posY, int posZ)
	{
		this.worldObj = worldObj;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
	}
}
