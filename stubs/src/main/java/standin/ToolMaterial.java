// Stand-in for Minecraft 1.4.7's tool material, written from what the project's tools need: harvest level,
// uses, mining speed, damage and enchantability.
package standin;

public class ToolMaterial
{
	public final String name;
	public final int harvestLevel;
	public final int maxUses;
	public final float efficiency;
	public final int damage;
	public final int enchantability;

	public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, int damage, int enchantability)
	{
		this.name = name;
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.damage = damage;
		this.enchantability = enchantability;
	}
}
