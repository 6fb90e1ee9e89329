package appeng.me.block;

import appeng.common.AppEngMultiBlock;

/**
 * Crafting accelerator part of the assembler structure: it sits inside with the assemblers, and
 * each one lets the cluster craft once more per tick. It acts as the heat vent does, under its own
 * name and texture.
 */
public class BlockCraftingAccelerator extends BlockHeatVent
{

	public BlockCraftingAccelerator(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Crafting Accelerator";
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 38;
	}
}
