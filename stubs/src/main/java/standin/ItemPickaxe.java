// Stand-in for Minecraft 1.4.7's a pickaxe item, written from what the project's quartz tools need: one per stack,
// worn out after the material's uses.
package standin;

import unnamed.up;

public class ItemPickaxe extends up
{
	public final ToolMaterial material;

	public ItemPickaxe(int id, ToolMaterial material)
	{
		super(id);
		this.material = material;
		setMaxStackSize(1);
		setMaxDamage(material.maxUses);
	}
}
