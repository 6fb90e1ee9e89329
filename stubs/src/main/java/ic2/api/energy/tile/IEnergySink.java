// Stand-in for IC2's energy sink API, written from the project's calls.
package ic2.api.energy.tile;

import ic2.api.Direction;

import unnamed.any;

public interface IEnergySink
{
	boolean acceptsEnergyFrom(any emitter, Direction direction);

	int demandsEnergy();

	//the energy not taken
	int injectEnergy(Direction from, int amount);

	int getMaxSafeInput();
}
