// Stand-in for Minecraft 1.4.7's shovel item, written from what the project's quartz tools need: one per stack.
package standin;

import unnamed.up;

public class ItemSpade extends up
{
	public ItemSpade(int id, ToolMaterial material)
	{
		super(id);
		setMaxStackSize(1);
	}
}
