package alsavio.core.event;

import unnamed.iq;

/**
 * A player right-clicking a block.
 */
public class PlayerRightClickEvent extends PlayerBlockEvent
{
	public PlayerRightClickEvent(iq player, int x, int y, int height)
	{
		super(player, x, y, height);
	}
}
