// Stand-in for Minecraft 1.4.7's world, written from the project's calls: a flat ground (bedrock at 0,
// stone to 59, dirt to 62, grass at 63) with every change kept in maps.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import standin.WorldInfo;

public class yc
{
	public static final int HEIGHT = 256;

	public final int dimension;
	private WorldInfo info = new WorldInfo();
	private Map ids = new HashMap();
	private Map metas = new HashMap();

	public yc(int dimension)
	{
		this.dimension = dimension;
	}

	private static Long key(int x, int y, int z)
	{
		return Long.valueOf(((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF));
	}

	//block id at x, y (height), z
	public int a(int x, int y, int z)
	{
		Integer id = (Integer) ids.get(key(x, y, z));
		if (id != null)
			return id.intValue();
		if (y < 0 || y >= HEIGHT || y > 63)
			return 0;
		return y == 0 ? 7 : y < 60 ? 1 : y < 63 ? 3 : 2;
	}

	public int getMeta(int x, int y, int z)
	{
		Integer meta = (Integer) metas.get(key(x, y, z));
		return meta == null ? 0 : meta.intValue();
	}

	public void setBlock(int x, int y, int z, int id, int meta)
	{
		ids.put(key(x, y, z), Integer.valueOf(id));
		metas.put(key(x, y, z), Integer.valueOf(meta));
	}

	//position is free
	public boolean c(int x, int y, int z)
	{
		return a(x, y, z) == 0;
	}

	//start height for searches from the top
	public int O()
	{
		return HEIGHT;
	}

	public int P()
	{
		return HEIGHT;
	}

	public WorldInfo K()
	{
		return info;
	}

	//spawn point
	public s H()
	{
		return new s(info.spawnX, info.spawnY, info.spawnZ);
	}
}
