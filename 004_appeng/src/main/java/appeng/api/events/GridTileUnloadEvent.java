package appeng.api.events;

import appeng.api.WorldCoord;

import net.minecraftforge.event.Event;

import unnamed.yc;

/**
 * Posted on the Forge event bus when a grid tile is broken, so the grid around it is rebuilt.
 */
public class GridTileUnloadEvent extends Event
{
	public yc world;
	public WorldCoord coord;

	public GridTileUnloadEvent(yc _world, WorldCoord _coord)
	{
		world = _world;
		coord = _coord;
	}
}
