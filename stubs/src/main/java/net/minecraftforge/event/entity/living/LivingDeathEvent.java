// Stand-in for Forge's death event, written from the project's calls.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.Event;

import unnamed.md;

public class LivingDeathEvent extends Event
{
	public final md entityLiving;

	public LivingDeathEvent(md entity)
	{
		this.entityLiving = entity;
	}
}
