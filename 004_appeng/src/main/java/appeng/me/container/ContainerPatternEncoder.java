package appeng.me.container;

import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePatternEncoder;
import appeng.slot.SlotFake;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotUnencodedPattern;

import unnamed.InventoryCrafting;
import unnamed.la;
import unnamed.qw;
import unnamed.wn;

/**
 * Slot 0 is the pattern, then the recipe's 9 slots and its result, then the player's inventory.
 * Recipe and result hold copies of items; the result follows the recipe.
 */
public class ContainerPatternEncoder extends AppEngContainer {

	public la patternInput;
	public InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
	public AppEngInternalInventory craftResult = new AppEngInternalInventory(null, 1);

	public ContainerPatternEncoder(qw ip, TilePatternEncoder tile) {
		super(ip, tile);
		patternInput = tile.patternInput;

		addSlotToContainer(new SlotUnencodedPattern(patternInput, 0, 147, 62));

		for (int x = 0; x < 9; x++)
			addSlotToContainer(new SlotFakeTypeOnly(craftMatrix, x, 30 + (x % 3) * 18, 17 + (x / 3) * 18));

		addSlotToContainer(new SlotFake(craftResult, 0, 124, 35));

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? 142 : 66 + (x / 9) * 18));
	}

	/**
	 * The recipe changed: the result is what it crafts, or nothing.
	 */
	@Override
	public void a(la inv) {
		craftResult.a(0, wn.a().findMatchingRecipe(craftMatrix, invPlayer.d.p));
	}
}
