// Stand-in for Minecraft 1.4.7's player, written from the project's calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class qx extends md implements aa
{
	//the player's name
	public String bR;
	//chat lines the player received, printed and cleared by the server console
	public List chat = new ArrayList();

	public qx(String name)
	{
		this.bR = name;
	}

	//chat message
	public void a(String message)
	{
		chat.add(message);
	}

	public String c_()
	{
		return bR;
	}
}
