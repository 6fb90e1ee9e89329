// Stand-in for Minecraft 1.4.7's sword item, written from what the project's quartz tools need: one per stack.
package standin;

import unnamed.up;

public class ItemSword extends up
{
	public ItemSword(int id, ToolMaterial material)
	{
		super(id);
		setMaxStackSize(1);
	}
}
