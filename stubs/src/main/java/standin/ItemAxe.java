// Stand-in for Minecraft 1.4.7's axe item, written from what the project's quartz tools need: one per stack.
package standin;

import unnamed.up;

public class ItemAxe extends up
{
	public ItemAxe(int id, ToolMaterial material)
	{
		super(id);
		setMaxStackSize(1);
	}
}
