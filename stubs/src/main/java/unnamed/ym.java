// Stand-in for Minecraft 1.4.7's block access (the read view of a world), written from the project's calls.
package unnamed;

public interface ym
{
	//the tile at x, y, z
	any q(int x, int y, int z);
}
