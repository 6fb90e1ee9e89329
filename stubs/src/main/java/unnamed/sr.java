// Stand-in for Minecraft 1.4.7's container slot, written from the project's calls: one index of an
// inventory.
package unnamed;

public class sr
{
	//the inventory
	public la f;
	public final int slotIndex;
	//its index in the container
	public int slotNumber;
	public int xDisplayPosition;
	public int yDisplayPosition;

	public sr(la inventory, int index, int x, int y)
	{
		f = inventory;
		slotIndex = index;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	//the stack in the slot
	public ur c()
	{
		return f.a(slotIndex);
	}

	//whether the stack may go in
	public boolean a(ur stack)
	{
		return true;
	}

	//whether the player may take from it
	public boolean a(qx player)
	{
		return true;
	}

	//takes up to n
	public ur a(int n)
	{
		return f.a(slotIndex, n);
	}

	//the player took the stack
	public void a(qx player, ur stack)
	{
		e();
	}

	//puts a stack in
	public void c(ur stack)
	{
		f.a(slotIndex, stack);
		e();
	}

	//the slot changed
	public void e()
	{
		f.d();
	}

	public int getSlotStackLimit()
	{
		return f.c();
	}
}
