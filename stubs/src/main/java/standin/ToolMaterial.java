// Stand-in for Minecraft 1.4.7's tool material, written from what the project's tools need: its values
// (harvest level, uses, mining speed, damage, enchantability) are given, but nothing here mines, wears or
// enchants, so none is kept.
package standin;

public class ToolMaterial
{
	public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, int damage, int enchantability)
	{
	}
}
