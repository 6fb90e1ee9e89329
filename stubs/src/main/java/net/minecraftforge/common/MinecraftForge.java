// Stand-in for Forge's main class, written from the project's calls.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
	//replaced by a fresh bus on each server start
	public static EventBus EVENT_BUS = new EventBus();
}
