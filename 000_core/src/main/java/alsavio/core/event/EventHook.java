package alsavio.core.event;

import net.minecraftforge.common.MinecraftForge;

import standin.CoreHook;

import unnamed.iq;
import unnamed.yc;

/**
 * The core-mod hook: the server calls it where a player clicks or breaks a block and where an explosion
 * destroys one, and it posts the matching event. Positions come in as x, height, z.
 */
public class EventHook implements CoreHook
{
	@Override
	public boolean rightClick(iq player, int x, int y, int z)
	{
		return MinecraftForge.EVENT_BUS.post(new PlayerRightClickEvent(player, x, z, y));
	}

	@Override
	public boolean leftClick(iq player, int x, int y, int z)
	{
		return MinecraftForge.EVENT_BUS.post(new PlayerLeftClickEvent(player, x, z, y));
	}

	@Override
	public boolean breakBlock(iq player, int x, int y, int z)
	{
		return MinecraftForge.EVENT_BUS.post(new PlayerBreakBlockEvent(player, x, z, y));
	}

	@Override
	public boolean explode(yc world, int x, int y, int z)
	{
		return MinecraftForge.EVENT_BUS.post(new BlockDestoriedByExplosionEvent(world, x, y, z));
	}
}
