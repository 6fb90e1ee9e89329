// Stand-in for Minecraft 1.4.7's player inventory, written from the project's calls: 36 slots (0-8 the
// hotbar), the selected hotbar slot, and the stack held on the cursor while a GUI is open.
package unnamed;

public class qw implements la
{
	public ur[] a = new ur[36];
	//selected hotbar slot
	public int c;
	public qx d;
	private ur cursor;

	public qw(qx player)
	{
		d = player;
	}

	public ur getCurrentItem()
	{
		return a[c];
	}

	public ur getItemStack()
	{
		return cursor;
	}

	public void setItemStack(ur stack)
	{
		cursor = stack;
	}

	//puts the stack into matching stacks, then the first free slots; what is left stays in it
	public boolean addItemStackToInventory(ur stack)
	{
		for (int i = 0; i < a.length && stack.a > 0; i++)
		{
			if (a[i] != null && a[i].a(stack) && !a[i].o() && !stack.o() && a[i].a < a[i].d())
			{
				int n = Math.min(stack.a, a[i].d() - a[i].a);
				a[i].a += n;
				stack.a -= n;
			}
		}
		for (int i = 0; i < a.length && stack.a > 0; i++)
		{
			if (a[i] == null)
			{
				a[i] = stack.l();
				stack.a = 0;
			}
		}
		return stack.a == 0;
	}

	public int k_()
	{
		return a.length;
	}

	public ur a(int slot)
	{
		return a[slot];
	}

	public ur a(int slot, int n)
	{
		return take(a, slot, n);
	}

	//takes up to n from a slot of stacks
	static ur take(ur[] stacks, int slot, int n)
	{
		ur stack = stacks[slot];
		if (stack != null && stack.a > n)
			return stack.a(n);
		stacks[slot] = null;
		return stack;
	}

	public ur a_(int slot)
	{
		return null;
	}

	public void a(int slot, ur stack)
	{
		a[slot] = stack;
	}

	public String b()
	{
		return "container.inventory";
	}

	public int c()
	{
		return 64;
	}

	public void d()
	{
	}

	public boolean a_(qx player)
	{
		return true;
	}

	public void l_()
	{
	}

	public void f()
	{
	}
}
