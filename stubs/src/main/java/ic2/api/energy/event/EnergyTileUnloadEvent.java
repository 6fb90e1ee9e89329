// Stand-in for IC2's energy-net event API, written from the project's calls: posted when a tile leaves the net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.event.Event;

public class EnergyTileUnloadEvent extends Event
{
	public EnergyTileUnloadEvent(IEnergySink energyTile)
	{
	}
}
