// Stand-in for Minecraft 1.4.7's pool of boxes (what static aoe.a() returns), written from the project's calls.
package standin;

import unnamed.aoe;

public class AABBPool
{
	public static final AABBPool instance = new AABBPool();

	//a box
	public aoe a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return aoe.a(x1, y1, z1, x2, y2, z2);
	}
}
