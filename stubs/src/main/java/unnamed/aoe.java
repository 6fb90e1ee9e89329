// Stand-in for Minecraft 1.4.7's axis-aligned box, written from the project's calls.
package unnamed;

import standin.AABBPool;

public class aoe
{
	public double a, b, c, d, e, f;

	aoe(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		a = x1;
		b = y1;
		c = z1;
		d = x2;
		e = y2;
		f = z2;
	}

	public static aoe a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return new aoe(x1, y1, z1, x2, y2, z2);
	}

	//the pool of reusable boxes
	public static AABBPool a()
	{
		return AABBPool.instance;
	}

	public boolean intersectsWith(aoe o)
	{
		return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
	}
}
