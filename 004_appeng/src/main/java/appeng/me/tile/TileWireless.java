package appeng.me.tile;

import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IGridInterface;
import appeng.util.Platform;

import unnamed.any;
import unnamed.bq;
import unnamed.qx;
import unnamed.ur;

/**
 * Wireless access point. Slot 0 takes a wireless terminal, which is linked to this network's
 * controller when it is put in; slot 1 holds the range boosters.
 */
public class TileWireless extends TileMEWInventory implements IGridMachine {

	public TileWireless() {
		super(2);
	}

	@Override
	public void a(int slot, ur stack) {
		super.a(slot, stack);
		if (slot == 0 && stack != null)
			linkTerminal(stack);
	}

	/**
	 * Writes what ItemWirelessTerminal.getGrid reads back: the controller's key, the dimension and
	 * the controller's coordinates. Without a controller the terminal stays as it was.
	 */
	void linkTerminal(ur stack) {
		IGridInterface gi = getGrid();
		if (Platform.isClient() || gi == null)
			return;

		any controller = gi.getController();
		if (!(controller instanceof TileController))
			return;

		TileController tc = (TileController) controller;
		bq tag = Platform.openNbtData(stack);
		tag.a("encKey", tc.EncryptionKey);
		tag.a("d", k.K().j());
		tag.a("x", tc.l);
		tag.a("y", tc.m);
		tag.a("z", tc.n);
	}

	/**
	 * 16 blocks, and 16 more for each range booster.
	 */
	public int getRange() {
		ur boosters = a(1);
		return 16 + (boosters == null ? 0 : boosters.a) * 16;
	}

	/**
	 * For TileController.inWirelessRange: the player is in this world and within getRange of the
	 * block's centre.
	 */
	public boolean inRange(qx player) {
		if (player.p != k)
			return false;

		double x = player.t - (l + 0.5);
		double y = player.u - (m + 0.5);
		double z = player.v - (n + 0.5);
		return x * x + y * y + z * z <= getRange() * getRange();
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		return 21;
	}

	@Override
	public String b() {
		return "ME Wireless Access Point";
	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}
}
