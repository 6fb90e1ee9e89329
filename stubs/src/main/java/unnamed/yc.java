// Stand-in for Minecraft 1.4.7's world, written from the project's calls: a flat ground (bedrock at 0,
// stone to 59, dirt to 62, grass at 63) with every change kept in maps.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import standin.Server;
import standin.Client;
import standin.WorldInfo;
import standin.WorldProvider;

public class yc implements ym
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
		if (y < 0 || y > 63)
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

	//the provider: ground level 63
	public WorldProvider u = new WorldProvider(63);
	//tiles by position, the ones that tick, and the positions whose tiles must be resent to clients
	private Map tiles = new LinkedHashMap();
	private List ticking = new ArrayList();
	private Set dirty = new LinkedHashSet();
	//the entities lying in the world (dropped stacks)
	public List entities = new ArrayList();

	public boolean spawnEntityInWorld(lq entity)
	{
		entities.add(entity);
		return true;
	}

	//the tile at x, y, z; a tile whose block is gone is dropped
	public any q(int x, int y, int z)
	{
		Long pos = key(x, y, z);
		any tile = (any) tiles.get(pos);
		if (tile != null && (tile.isInvalid() || a(x, y, z) != tile.blockID))
		{
			removeTile(pos);
			return null;
		}
		return tile;
	}

	//the tile at a position leaves the world: it no longer ticks and is invalid
	private void removeTile(Long pos)
	{
		any tile = (any) tiles.remove(pos);
		if (tile != null)
		{
			ticking.remove(tile);
			tile.w_();
		}
	}

	//puts a tile at x, y, z; the world ticks it if it asks to be
	public void setBlockTileEntity(int x, int y, int z, any tile)
	{
		removeTile(key(x, y, z));
		tile.k = this;
		tile.l = x;
		tile.m = y;
		tile.n = z;
		tile.blockID = a(x, y, z);
		tile.validate();
		tiles.put(key(x, y, z), tile);
		if (tile.canUpdate())
			ticking.add(tile);
	}

	//sets a block: the old one is broken (its tile dropped), the new one gets its tile and is added, the neighbours hear of it
	public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta)
	{
		if (y < 0 || y >= HEIGHT)
			return false;
		int oldId = a(x, y, z);
		int oldMeta = getMeta(x, y, z);
		amq old = amq.blocksList[oldId];
		if (old != null)
			old.breakBlock(this, x, y, z, oldId, oldMeta);
		removeTile(key(x, y, z));
		setBlock(x, y, z, id, meta);
		amq block = amq.blocksList[id];
		if (block != null)
		{
			if (block.hasTileEntity(meta))
			{
				any tile = block.createTileEntity(this, meta);
				if (tile != null)
					setBlockTileEntity(x, y, z, tile);
			}
			block.onBlockAdded(this, x, y, z);
		}
		h(x, y, z, id);
		i(x, y, z);
		return true;
	}

	//marks a block so its tile is resent to the clients after the tick
	public void i(int x, int y, int z)
	{
		//the client shares this world: its own marks are no change to send
		if (!Client.active)
			dirty.add(key(x, y, z));
	}

	//tells the six neighbours that the block at x, y, z (now id) changed
	public void h(int x, int y, int z, int id)
	{
		neighbourChanged(x - 1, y, z, id);
		neighbourChanged(x + 1, y, z, id);
		neighbourChanged(x, y - 1, z, id);
		neighbourChanged(x, y + 1, z, id);
		neighbourChanged(x, y, z - 1, id);
		neighbourChanged(x, y, z + 1, id);
	}

	private void neighbourChanged(int x, int y, int z, int id)
	{
		amq block = amq.blocksList[a(x, y, z)];
		if (block != null)
			block.onNeighborBlockChange(this, x, y, z, id);
	}

	//a block changed: the neighbours hear of it
	public void f(int x, int y, int z, int id)
	{
		h(x, y, z, id);
	}

	//the block at x, y, z is refreshed (its light and look); it is resent to the clients
	public void z(int x, int y, int z)
	{
		i(x, y, z);
	}

	//whether the block at x, y, z gives power toward side
	public boolean l(int x, int y, int z, int side)
	{
		amq block = amq.blocksList[a(x, y, z)];
		return block != null && block.isProvidingWeakPower(this, x, y, z, side);
	}

	//the players of this world of the class whose position is in the box
	public List a(Class c, aoe box)
	{
		List found = new ArrayList();
		for (Iterator it = Server.players.iterator(); it.hasNext();)
		{
			lq e = (lq) it.next();
			if (e.p == this && c.isInstance(e) && e.t >= box.a && e.t < box.d && e.u >= box.b && e.u < box.e && e.v >= box.c && e.v < box.f)
				found.add(e);
		}
		return found;
	}

	//one tick: every ticking tile updates, then the changed tiles are described to this world's players
	public void tick()
	{
		for (Iterator it = new ArrayList(ticking).iterator(); it.hasNext();)
		{
			any tile = (any) it.next();
			if (q(tile.l, tile.m, tile.n) == tile)
				tile.g();
			else
				ticking.remove(tile);
		}
		List positions = new ArrayList(dirty);
		dirty.clear();
		for (Iterator it = positions.iterator(); it.hasNext();)
		{
			long pos = ((Long) it.next()).longValue();
			any tile = q((int) (pos << 0 >> 38), (int) (pos & 0xFFF), (int) (pos << 26 >> 38));
			ef packet = tile == null ? null : tile.l();
			if (!(packet instanceof di))
				continue;
			for (Iterator p = Server.players.iterator(); p.hasNext();)
			{
				qx player = (qx) p.next();
				if (player.p == this)
					PacketDispatcher.sendPacketToPlayer((di) packet, (Player) player);
			}
		}
	}

	//the file this world is kept in
	File file()
	{
		return new File("world", "DIM" + dimension + ".dat");
	}

	//writes every tile (through its own NBT write) with its block to the world's file, then unloads it; worlds without tiles keep no file
	public void save() throws IOException
	{
		bq saved = new bq();
		int n = 0;
		for (Iterator it = new ArrayList(tiles.values()).iterator(); it.hasNext();)
		{
			any tile = (any) it.next();
			if (q(tile.l, tile.m, tile.n) != tile)
				continue;
			bq tag = new bq();
			tile.b(tag);
			tag.a("block", a(tile.l, tile.m, tile.n));
			tag.a("meta", getMeta(tile.l, tile.m, tile.n));
			saved.a("" + n++, tag);
			tile.onChunkUnload();
		}
		file().delete();
		if (n == 0)
			return;
		file().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file());
		out.write(ca.a(saved));
		out.close();
	}

	//reads the world's file back, if there is one: each tile's block, then the tile made by its id and loaded through its own NBT read
	public void load() throws IOException
	{
		if (!file().exists())
			return;
		FileInputStream in = new FileInputStream(file());
		byte[] data = new byte[(int) file().length()];
		int read = 0;
		while (read < data.length)
			read += in.read(data, read, data.length - read);
		in.close();
		bq saved = ca.a(data);
		for (Iterator it = saved.values.values().iterator(); it.hasNext();)
		{
			bq tag = (bq) it.next();
			any tile = any.createAndLoadEntity(tag);
			if (tile == null)
				continue;
			setBlock(tile.l, tile.m, tile.n, tag.e("block"), tag.e("meta"));
			setBlockTileEntity(tile.l, tile.m, tile.n, tile);
		}
	}
}
