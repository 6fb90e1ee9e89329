// Stand-in for Minecraft 1.4.7's item, written from the project's calls: an id (256 + the given one) in the
// item list, stack limit, name, and the use callbacks the console's player actions run.
package unnamed;

import java.util.List;

public class up
{
	public static up[] e = new up[32000];
	static up[] vanilla;

	//the vanilla items the recipes name
	public static up n = new up(8).setItemName("diamond");
	public static up o = new up(9).setItemName("ingotIron");
	public static up p = new up(10).setItemName("ingotGold");
	public static up D = new up(24).setItemName("stick");
	public static up T = new up(40).setItemName("wheat");
	public static up U = new up(41).setItemName("bread");
	public static up ap = new up(62).setItemName("flint");
	public static up ay = new up(71).setItemName("bucketLava");
	public static up aC = new up(75).setItemName("redstone");
	public static up aT = new up(92).setItemName("yellowDust");
	public static up aW = new up(95).setItemName("dyePowder");
	public static up aX = new up(96).setItemName("bone");
	public static up bn = new up(112).setItemName("enderPearl");
	public static up bo = new up(113).setItemName("blazeRod");
	public static up bw = new up(121).setItemName("blazePowder");

	public final int itemID;
	protected int maxStackSize = 64;
	private String name;

	public up(int id)
	{
		itemID = 256 + id;
		e[itemID] = this;
		name = "item" + itemID;
	}

	public up setItemName(String name)
	{
		this.name = name;
		return this;
	}

	//the registered name
	public String a()
	{
		return name;
	}

	//the name of a stack of this item
	public String getItemNameIS(ur stack)
	{
		return a();
	}

	public up setMaxStackSize(int size)
	{
		maxStackSize = size;
		return this;
	}

	public int getItemStackLimit()
	{
		return maxStackSize;
	}

	//whether the damage tells kinds apart; stacks here always compare their damage, so it is not kept
	public up setHasSubtypes(boolean subtypes)
	{
		return this;
	}

	//the block metadata a placed stack of this damage gets
	public int getMetadata(int damage)
	{
		return 0;
	}

	//used on the block at x, y, z: true when something happened
	public boolean onItemUse(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	//used in the air; returns the stack left in the hand
	public ur onItemRightClick(ur stack, yc world, qx player)
	{
		return stack;
	}

	public void addInformation(ur stack, qx player, List lines, boolean advanced)
	{
	}
}
