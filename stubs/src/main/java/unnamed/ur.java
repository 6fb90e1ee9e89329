// Stand-in for Minecraft 1.4.7's item stack, written from the project's calls: item id, count, damage and
// an optional NBT tag.
package unnamed;

public class ur
{
	//stack size
	public int a;
	//item id
	public int c;
	private int damage;
	private bq tag;

	public ur(up item)
	{
		this(item, 1);
	}

	public ur(up item, int size)
	{
		this(item, size, 0);
	}

	public ur(up item, int size, int damage)
	{
		this(item.itemID, size, damage);
	}

	public ur(amq block)
	{
		this(block, 1);
	}

	public ur(amq block, int size)
	{
		this(block, size, 0);
	}

	public ur(amq block, int size, int damage)
	{
		this(block.blockID, size, damage);
	}

	public ur(int id, int size, int damage)
	{
		this.c = id;
		this.a = size;
		this.damage = damage;
	}

	//the item
	public up b()
	{
		return up.e[c];
	}

	//damage / metadata
	public int j()
	{
		return damage;
	}

	public void b(int damage)
	{
		this.damage = damage;
	}

	public int d()
	{
		return b() == null ? 64 : b().getItemStackLimit();
	}

	//same item and damage
	public boolean a(ur other)
	{
		return other != null && c == other.c && damage == other.damage;
	}

	public ur l()
	{
		ur copy = new ur(c, a, damage);
		if (tag != null)
			copy.tag = tag.copy();
		return copy;
	}

	//splits n off this stack
	public ur a(int n)
	{
		ur part = l();
		part.a = n;
		a -= n;
		return part;
	}

	public boolean o()
	{
		return tag != null;
	}

	public bq getTagCompound()
	{
		return tag;
	}

	public void setTagCompound(bq tag)
	{
		this.tag = tag;
	}

	public String r()
	{
		return b() == null ? "item." + c : b().getItemNameIS(this);
	}

	//writes id, count, damage and tag into the compound
	public bq b(bq out)
	{
		out.a("id", (int) c);
		out.a("Count", (byte) a);
		out.a("Damage", damage);
		if (tag != null)
			out.a("tag", tag);
		return out;
	}

	//the stack a compound holds, null for a compound without one
	public static ur a(bq in)
	{
		if (!in.values.containsKey("id"))
			return null;
		ur stack = new ur(in.e("id"), in.c("Count"), in.e("Damage"));
		if (in.values.containsKey("tag"))
			stack.tag = in.l("tag");
		return stack;
	}

	public String toString()
	{
		return a + "x" + (b() == null ? "item." + c : b().a()) + "@" + damage + (tag != null ? tag.toString() : "");
	}
}
