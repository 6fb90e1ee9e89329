// Stand-in for Minecraft 1.4.7's world provider (what yc.u holds), written from the project's calls.
package standin;

public class WorldProvider
{
	private final int groundLevel;

	public WorldProvider(int groundLevel)
	{
		this.groundLevel = groundLevel;
	}

	//the ground level (the top block of the flat ground)
	public int i()
	{
		return groundLevel;
	}
}
