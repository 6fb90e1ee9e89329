package appeng.me.container;

import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.gui.AppEngContainer;
import appeng.me.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.slot.SlotPlayerInv;
import appeng.util.Platform;

import unnamed.any;
import unnamed.qw;
import unnamed.qx;

/**
 * The network's items at a terminal or a controller, then the player's inventory. On the server
 * the NetworkedIMEI reads the network through the tile and sends itself to the player on every
 * change; on the client (opened without a tile) it holds what the server sent.
 */
public class ContainerTerminal extends AppEngContainer implements IMENetworkContainer {

	NetworkedIMEI net = new NetworkedIMEI();

	public ContainerTerminal(qw ip, any te) {
		this(ip, te, 122);
	}

	/**
	 * invTop is the y of the player's first inventory row; the hotbar sits 58 below it.
	 */
	protected ContainerTerminal(qw ip, any te, int invTop) {
		super(ip, te);

		if (Platform.isServer() && te instanceof ICellProvider) {
			net.realInv = (ICellProvider) te;
			net.targetPlayer = ip.d;
			net.update();
		}

		for (int x = 0; x < 36; x++)
			addSlotToContainer(new SlotPlayerInv(ip, x, 8 + (x % 9) * 18, x < 9 ? invTop + 58 : invTop - 18 + (x / 9) * 18));
	}

	@Override
	public NetworkedIMEI GetNetworkIME() {
		return net;
	}

	/**
	 * Refreshes the copy and, on the server, sends it to the player.
	 */
	@Override
	public void update() {
		net.onInventoryChange();
	}

	@Override
	public void onCraftGuiClosed(qx player) {
		super.onCraftGuiClosed(player);

		if (Platform.isServer() && getTile() instanceof IGridTileEntity) {
			IGridInterface gi = ((IGridTileEntity) getTile()).getGrid();
			if (gi != null)
				gi.rmvViewingPlayer(player);
		}
	}
}
