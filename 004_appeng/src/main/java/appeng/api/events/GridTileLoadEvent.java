package appeng.api.events;

import appeng.api.WorldCoord;

import net.minecraftforge.event.Event;

import unnamed.yc;

/**
 * Posted on the Forge event bus when a grid tile is loaded, so the grid around it is rebuilt.
 */
public class GridTileLoadEvent extends Event
{
	public yc world;
	public WorldCoord coord;

	public GridTileLoadEvent(yc _world, WorldCoord _coord)
	{
		world = _world;
		coord = _coord;
	}
}
