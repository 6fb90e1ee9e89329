// Stand-in for Minecraft 1.4.7's tile entity, written from the project's calls: world and position, NBT
// save and load under the registered id, the per-tick update and the block it sits in.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class any
{
	private static Map nameToClass = new HashMap();
	private static Map classToName = new HashMap();

	//the world and x, y, z
	public yc k;
	public int l;
	public int m;
	public int n;
	private boolean invalid;
	//the block id it was placed with
	int blockID = -1;

	public static void addMapping(Class c, String id)
	{
		if (nameToClass.containsKey(id))
			throw new IllegalArgumentException("Duplicate id: " + id);
		nameToClass.put(id, c);
		classToName.put(c, id);
	}

	public static void resetMappings()
	{
		nameToClass.clear();
		classToName.clear();
	}

	//a tile of the registered id a compound names, loaded from it; null for an unknown id
	public static any createAndLoadEntity(bq tag)
	{
		Class c = (Class) nameToClass.get(tag.i("id"));
		if (c == null)
			return null;
		try
		{
			any tile = (any) c.newInstance();
			tile.a(tag);
			return tile;
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't load tile " + tag.i("id"), e);
		}
	}

	//read from NBT
	public void a(bq tag)
	{
		l = tag.e("x");
		m = tag.e("y");
		n = tag.e("z");
	}

	//write to NBT
	public void b(bq tag)
	{
		String id = (String) classToName.get(getClass());
		if (id == null)
			throw new RuntimeException(getClass() + " is missing a mapping");
		tag.a("id", id);
		tag.a("x", l);
		tag.a("y", m);
		tag.a("z", n);
	}

	//per-tick update
	public void g()
	{
	}

	//whether the world ticks this tile; asked when it is placed
	public boolean canUpdate()
	{
		return true;
	}

	//removed from the world
	public void w_()
	{
		invalid = true;
	}

	public boolean isInvalid()
	{
		return invalid;
	}

	public void validate()
	{
		invalid = false;
	}

	public void onChunkUnload()
	{
	}

	//the packet that describes this tile to a client
	public ef l()
	{
		return null;
	}

	//contents changed
	public void d()
	{
	}

	//the block it sits in
	public amq q()
	{
		return k == null ? null : amq.blocksList[k.a(l, m, n)];
	}

	//the block's metadata
	public int p()
	{
		return k == null ? 0 : k.getMeta(l, m, n);
	}
}
