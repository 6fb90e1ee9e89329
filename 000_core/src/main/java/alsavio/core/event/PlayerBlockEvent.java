package alsavio.core.event;

import net.minecraftforge.event.Event;

import unnamed.iq;

/**
 * A player acting on the block at x, y (horizontal) and height in its dimension; cancelling the event
 * stops the action.
 */
public abstract class PlayerBlockEvent extends Event
{
	public iq player;
	public int x;
	public int y;
	public int height;
	public int dimension;

	public PlayerBlockEvent(iq player, int x, int y, int height)
	{
		this.player = player;
		this.x = x;
		this.y = y;
		this.height = height;
		this.dimension = player.aq;
	}
}
