package alsavio.core.event;

import unnamed.iq;

/**
 * A player breaking a block.
 */
public class PlayerBreakBlockEvent extends PlayerBlockEvent
{
	public PlayerBreakBlockEvent(iq player, int x, int y, int height)
	{
		super(player, x, y, height);
	}
}
