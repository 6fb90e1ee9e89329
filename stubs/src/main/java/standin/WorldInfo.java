// Stand-in for Minecraft 1.4.7's world info (what yc.K() returns), written from the project's calls.
package standin;

public class WorldInfo
{
	public int spawnX = 0;
	public int spawnY = 64;
	public int spawnZ = 0;

	//set spawn
	public void a(int x, int y, int z)
	{
		spawnX = x;
		spawnY = y;
		spawnZ = z;
	}

	//the dimension of the world this is the info of
	public int j()
	{
		for (Object world : Server.worlds.values())
		{
			if (((unnamed.yc) world).K() == this)
				return ((unnamed.yc) world).dimension;
		}
		return 0;
	}
}
