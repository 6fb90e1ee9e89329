package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngInternalInventory;
import appeng.slot.SlotCraftingMatrix;
import appeng.slot.SlotCraftingTerminal;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import unnamed.InventoryCrafting;
import unnamed.any;
import unnamed.la;
import unnamed.qw;
import unnamed.qx;
import unnamed.ur;
import unnamed.wn;

/**
 * The terminal plus a 3x3 crafting grid and its result slot. What is left on the grid when the
 * GUI closes goes back into the network, or is dropped at the player.
 */
public class ContainerCraftingTerminal extends ContainerTerminal {

	/**
	 * Where the result slot sits; GuiTerminal sends clicks on it as PACKET_CLICK_SLOTCRAFT.
	 */
	public static final int OUTPUT_X = 120;
	public static final int OUTPUT_Y = 98;

	InventoryCrafting craftMatrix;
	AppEngInternalInventory craftResult = new AppEngInternalInventory(null, 1);
	public SlotCraftingTerminal output;

	public ContainerCraftingTerminal(qw ip, any te) {
		super(ip, te, 149);

		craftMatrix = new InventoryCrafting(this, 3, 3);
		for (int x = 0; x < 9; x++)
			addSlotToContainer(new SlotCraftingMatrix(this, craftMatrix, x, 26 + (x % 3) * 18, 80 + (x / 3) * 18));

		output = new SlotCraftingTerminal(te, ip.d, craftMatrix, craftResult, 0, OUTPUT_X, OUTPUT_Y);
		addSlotToContainer(output);
	}

	/**
	 * The grid changed: the result is the recipe lookup's.
	 */
	@Override
	public void a(la inv) {
		craftResult.a(0, wn.a().findMatchingRecipe(craftMatrix, invPlayer.d.p));
	}

	/**
	 * The result slot itself uses up nothing when taken from, so a plain click on it crafts
	 * through doClick, as PACKET_CLICK_SLOTCRAFT does (button, then shift).
	 */
	@Override
	public ur slotClick(int index, int button, int mode, qx player) {
		if (index >= 0 && index < c.size() && c.get(index) == output) {
			output.doClick(button, mode, player);
			return null;
		}
		return super.slotClick(index, button, mode, player);
	}

	@Override
	public void onCraftGuiClosed(qx player) {
		if (Platform.isServer()) {
			IGridInterface gi = getTile() instanceof IGridTileEntity ? ((IGridTileEntity) getTile()).getGrid() : null;
			List drops = new ArrayList();

			for (int x = 0; x < craftMatrix.k_(); x++) {
				ur left = craftMatrix.a(x);
				if (left != null && gi != null && gi.getCellArray() != null)
					left = gi.signalInput(gi.getCellArray(), left);
				if (left != null)
					drops.add(left);
			}

			if (drops.size() > 0)
				Platform.spawnDrops(player.p, (int) player.t, (int) player.u, (int) player.v, drops);
		}

		super.onCraftGuiClosed(player);
	}
}
