package appeng.tech1.container;

import appeng.common.AppEng;
import appeng.gui.AppEngContainer;
import appeng.slot.SlotOutput;
import appeng.slot.SlotPlayerInv;
import appeng.tech1.tile.TileGrinder;

import unnamed.qw;
import unnamed.sr;
import unnamed.ur;

/**
 * Slot 0 takes only what the grinder has a recipe for, slot 1 is the output; the player's
 * inventory follows.
 */
public class ContainerGrinder extends AppEngContainer {

	public ContainerGrinder(qw ip, TileGrinder tile) {
		super(ip, tile);

		addSlotToContainer(new sr(tile.inv, 0, 56, 35) {
			@Override
			public boolean a(ur stack) {
				return AppEng.GrinderRecipes.getRecipe(stack) != null;
			}
		});
		addSlotToContainer(new SlotOutput(tile.inv, 1, 116, 35));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 142 : 66 + (x / 9) * 18));
	}
}
