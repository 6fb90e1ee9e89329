// Stand-in for Minecraft 1.4.7's crafting grid, written from the project's calls: a width x height inventory
// that tells its container when it changes.
package unnamed;

public class InventoryCrafting implements la
{
	private final ur[] stacks;
	private final int width;
	private final rq container;

	public InventoryCrafting(rq container, int width, int height)
	{
		this.container = container;
		this.width = width;
		stacks = new ur[width * height];
	}

	//the stack at row, column; null outside the grid
	public ur getStackInRowAndColumn(int row, int column)
	{
		if (row < 0 || column < 0 || column >= width || row * width + column >= stacks.length)
			return null;
		return stacks[row * width + column];
	}

	public int k_()
	{
		return stacks.length;
	}

	public ur a(int slot)
	{
		return slot < stacks.length ? stacks[slot] : null;
	}

	public ur a(int slot, int n)
	{
		ur taken = qw.take(stacks, slot, n);
		if (taken != null)
			container.a(this);
		return taken;
	}

	public ur a_(int slot)
	{
		ur stack = stacks[slot];
		stacks[slot] = null;
		return stack;
	}

	public void a(int slot, ur stack)
	{
		stacks[slot] = stack;
		container.a(this);
	}

	public String b()
	{
		return "container.crafting";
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
