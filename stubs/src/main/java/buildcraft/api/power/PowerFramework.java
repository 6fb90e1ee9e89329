// Stand-in for BuildCraft's power framework API, written from the project's calls; BuildCraft sets the
// current one, so without it there is none.
package buildcraft.api.power;

import unnamed.bq;

public abstract class PowerFramework
{
	public static PowerFramework currentFramework;

	public abstract IPowerProvider createPowerProvider();

	public abstract void loadPowerProvider(IPowerReceptor receptor, bq tag);

	public abstract void savePowerProvider(IPowerReceptor receptor, bq tag);
}
