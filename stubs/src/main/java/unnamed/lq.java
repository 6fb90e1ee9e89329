// Stand-in for Minecraft 1.4.7's entity, written from the project's calls.
package unnamed;

public class lq
{
	//the world the entity is in
	public yc p;
	//position x, y (height), z
	public double t;
	public double u;
	public double v;
	//dimension
	public int aq;
}
