// Stand-in for Minecraft 1.4.7's crafting result slot, written from the project's calls: taking the result
// uses up one item of each grid slot.
package unnamed;

public class sq extends sr
{
	private final la craftMatrix;

	public sq(qx player, la craftMatrix, la result, int index, int x, int y)
	{
		super(result, index, x, y);
		this.craftMatrix = craftMatrix;
	}

	//nothing can be put into a result slot
	public boolean a(ur stack)
	{
		return false;
	}

	public void a(qx player, ur stack)
	{
		for (int i = 0; i < craftMatrix.k_(); i++)
		{
			if (craftMatrix.a(i) != null)
				craftMatrix.a(i, 1);
		}
		super.a(player, stack);
	}
}
