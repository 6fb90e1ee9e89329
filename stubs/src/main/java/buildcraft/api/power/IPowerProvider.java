// Stand-in for BuildCraft's power provider API, written from the project's calls.
package buildcraft.api.power;

public interface IPowerProvider
{
	//uses between min and max energy (only when doUse); the amount used
	float useEnergy(float min, float max, boolean doUse);

	int getMaxEnergyStored();

	void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy);
}
