// Stand-in for Minecraft 1.4.7's block, written from the project's calls: an id in the block list, bounds,
// and the callbacks the world and the console's player actions run.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class amq
{
	public static amq[] blocksList = new amq[4096];

	//the vanilla blocks the recipes name
	public static amq w = new amq(1).setBlockName("stone");
	public static amq z = new amq(4).setBlockName("stonebrick");
	public static amq H = new amq(12).setBlockName("sand");
	public static amq I = new amq(13).setBlockName("gravel");
	public static amq J = new amq(14).setBlockName("oreGold");
	public static amq K = new amq(15).setBlockName("oreIron");
	public static amq P = new amq(20).setBlockName("glass");
	public static amq T = new amq(24).setBlockName("sandStone");
	public static amq Y = new amq(29).setBlockName("pistonStickyBase");
	public static amq ac = new amq(33).setBlockName("pistonBase");
	public static amq ax = new amq(54).setBlockName("chest");
	public static amq aB = new amq(58).setBlockName("workbench");
	public static amq aM = new amq(69).setBlockName("lever");
	public static amq aT = new amq(76).setBlockName("notGate");
	public static amq aW = new amq(79).setBlockName("ice");
	public static amq bg = new amq(89).setBlockName("lightgem");
	public static amq bs = new amq(101).setBlockName("fenceIron");

	public final int blockID;
	private String name;
	//current bounds
	public double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;

	public amq(int id)
	{
		if (blocksList[id] != null)
			throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
		blockID = id;
		blocksList[id] = this;
		name = "tile" + id;
	}

	static
	{
		//the vanilla blocks are carried as items of the same id
		for (int id = 0; id < 256; id++)
		{
			if (blocksList[id] != null)
				new standin.ItemBlock(id - 256);
		}
		vanilla = (amq[]) blocksList.clone();
		up.vanilla = (up[]) up.e.clone();
	}

	private static amq[] vanilla;

	//back to the vanilla blocks and items; on each server start
	public static void resetRegistry()
	{
		System.arraycopy(vanilla, 0, blocksList, 0, vanilla.length);
		System.arraycopy(up.vanilla, 0, up.e, 0, up.vanilla.length);
	}

	public amq setBlockName(String name)
	{
		this.name = name;
		return this;
	}

	public String a()
	{
		return name;
	}

	//sets the bounds
	public void a(float x1, float y1, float z1, float x2, float y2, float z2)
	{
		minX = x1;
		minY = y1;
		minZ = z1;
		maxX = x2;
		maxY = y2;
		maxZ = z2;
	}

	//mixed brightness for the renderer: full light
	public int e(ym world, int x, int y, int z)
	{
		return 15 << 20 | 15 << 4;
	}

	public boolean hasTileEntity(int metadata)
	{
		return false;
	}

	public any createTileEntity(yc world, int metadata)
	{
		return null;
	}

	//placed into the world
	public void onBlockAdded(yc world, int x, int y, int z)
	{
	}

	public void onBlockPlacedBy(yc world, int x, int y, int z, md entity)
	{
	}

	//right-clicked by a player: true when the click was used
	public boolean onBlockActivated(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	//a neighbour changed; id is its block id
	public void onNeighborBlockChange(yc world, int x, int y, int z, int id)
	{
	}

	//removed from the world (id and metadata it had)
	public void breakBlock(yc world, int x, int y, int z, int id, int metadata)
	{
	}

	//the stacks dropped when broken
	public ArrayList getBlockDropped(yc world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList drops = new ArrayList();
		drops.add(new ur(blockID, 1, damageDropped(metadata)));
		return drops;
	}

	public int damageDropped(int metadata)
	{
		return 0;
	}

	//weak redstone power given toward side
	public boolean isProvidingWeakPower(ym world, int x, int y, int z, int side)
	{
		return false;
	}

	//adds the current bounds at x, y, z to the list when they meet the box
	public void addCollidingBlockToList(yc world, int x, int y, int z, aoe box, List list, lq entity)
	{
		aoe mine = aoe.a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
		if (box.intersectsWith(mine))
			list.add(mine);
	}

	public aoe getSelectedBoundingBoxFromPool(yc world, int x, int y, int z)
	{
		return aoe.a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}
}
