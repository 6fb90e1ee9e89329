// Stand-in for BuildCraft's wrench API, written from the project's calls.
package buildcraft.api.tools;

import unnamed.qx;

public interface IToolWrench
{
	boolean canWrench(qx player, int x, int y, int z);

	void wrenchUsed(qx player, int x, int y, int z);
}
