// Stand-in for Minecraft 1.4.7's ore-vein generator, written from the project's calls: a vein of count
// blocks of id and metadata grown through stone from a point.
package unnamed;

import java.util.Random;

public class aby
{
	private final int id;
	private final int metadata;
	private final int count;

	public aby(int id, int metadata, int count)
	{
		this.id = id;
		this.metadata = metadata;
		this.count = count;
	}

	//a random walk of count steps from x, y, z that turns the stone it meets into ore; true if any was placed
	public boolean a(yc world, Random random, int x, int y, int z)
	{
		boolean placed = false;
		for (int i = 0; i < count; i++)
		{
			if (world.a(x, y, z) == amq.w.blockID)
			{
				world.setBlock(x, y, z, id, metadata);
				placed = true;
			}
			int dir = random.nextInt(6);
			x += dir == 4 ? -1 : dir == 5 ? 1 : 0;
			y += dir == 0 ? -1 : dir == 1 ? 1 : 0;
			z += dir == 2 ? -1 : dir == 3 ? 1 : 0;
		}
		return placed;
	}
}
