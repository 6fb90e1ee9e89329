// Stand-in for Minecraft 1.4.7's inventory, written from the project's calls.
package unnamed;

public interface la
{
	//size
	int k_();

	//stack in slot
	ur a(int slot);

	//takes up to n from a slot
	ur a(int slot, int n);

	//takes the whole slot as the inventory closes
	ur a_(int slot);

	//sets a slot
	void a(int slot, ur stack);

	//name
	String b();

	//stack limit
	int c();

	//contents changed
	void d();

	//usable by the player
	boolean a_(qx player);

	//opened
	void l_();

	//closed
	void f();
}
