// Stand-in for Minecraft 1.4.7's server player, written from the project's calls.
package unnamed;

public class iq extends qx
{
	public iq(String name)
	{
		super(name);
	}

	//chat message
	public void b(String message)
	{
		a(message);
	}

	//the player's world
	public yc p()
	{
		return p;
	}
}
