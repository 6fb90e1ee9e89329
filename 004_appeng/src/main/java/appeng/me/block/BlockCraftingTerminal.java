package appeng.me.block;

import appeng.common.AppEngMultiBlock;
import appeng.me.tile.TileCraftingTerminal;

import unnamed.any;
import unnamed.yc;

/**
 * Crafting terminal: a BlockTerminal that opens GUI 13 and places a TileCraftingTerminal.
 */
public class BlockCraftingTerminal extends BlockTerminal
{

	public BlockCraftingTerminal(AppEngMultiBlock mb)
	{
		super(mb);
		name = "ME Crafting Terminal";
		GuiToOpen = 13;
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileCraftingTerminal();
	}

}
