package alsavio.core.event;

import unnamed.iq;

/**
 * A player left-clicking a block.
 */
public class PlayerLeftClickEvent extends PlayerBlockEvent
{
	public PlayerLeftClickEvent(iq player, int x, int y, int height)
	{
		super(player, x, y, height);
	}
}
