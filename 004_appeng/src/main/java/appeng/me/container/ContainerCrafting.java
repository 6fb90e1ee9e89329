package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.slot.SlotInaccessable;

import unnamed.any;
import unnamed.qw;
import unnamed.ur;

/**
 * One slot that only shows the item to craft; the client opens it empty and gets the item from
 * the server.
 */
public class ContainerCrafting extends AppEngContainer {

	public ContainerCrafting(qw ip, IGridTileEntity tile, ur what) {
		super(ip, (any) tile);

		AppEngInternalInventory show = new AppEngInternalInventory(null, 1);
		if (what != null)
			show.a(0, what.l());

		addSlotToContainer(new SlotInaccessable(show, 0, 88, 54));
	}
}
