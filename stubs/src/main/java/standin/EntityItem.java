// Stand-in for Minecraft 1.4.7's item entity (a stack lying in the world), written from the project's calls.
package standin;

import unnamed.lq;
import unnamed.ur;
import unnamed.yc;

public class EntityItem extends lq
{
	public final ur stack;

	public EntityItem(yc world, double x, double y, double z, ur stack)
	{
		p = world;
		t = x;
		u = y;
		v = z;
		this.stack = stack;
	}
}
