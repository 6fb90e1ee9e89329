// Stand-in for BuildCraft's power receptor API, written from the project's calls.
package buildcraft.api.power;

public interface IPowerReceptor
{
	void setPowerProvider(IPowerProvider provider);

	IPowerProvider getPowerProvider();

	void doWork();

	int powerRequest();
}
