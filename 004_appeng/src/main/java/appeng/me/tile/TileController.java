package appeng.me.tile;

import appeng.api.Util;
import appeng.api.WorldCoord;
import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.IAppEngNetworkTile;
import appeng.gui.AppEngGuiHandler;
import appeng.me.AssemblerPatternInventory;
import appeng.me.GridEnumeration;
import appeng.me.GridInterface;
import appeng.me.IMENetworkContainer;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.Crafting;
import appeng.me.crafting.CraftingInventory;
import appeng.me.crafting.ExternalCraftRequest;
import appeng.me.crafting.PushCraftRequest;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import unnamed.any;
import unnamed.bq;
import unnamed.la;
import unnamed.qx;
import unnamed.ur;

/**
 * The hub of one ME network. It hands every node the grid, stores and spends the network's
 * power, joins the storage of drives, chests, storage buses and interfaces into one cell array
 * and tells viewing players when it changes.
 */
public class TileController extends TilePoweredME implements IGridMachine, IGridInterface, ICellProvider,
		IAppEngNetworkTile {

	/**
	 * Tiles of the network this controller serves, itself included. Empty while it serves none.
	 */
	List nodes = new ArrayList();
	List viewers = new ArrayList();
	List updateQueue = new ArrayList();

	boolean changed = true;
	int msgDelay = 0;
	String msg = "";

	public String EncryptionKey = "";

	/**
	 * Open crafting orders, oldest first. An order the network cannot craft yet stays until it
	 * can.
	 */
	Deque craftingQueue = new ArrayDeque();

	/**
	 * The item the crafting GUI opens with, set just before it opens.
	 */
	public ur lastCraftingRequest;

	/**
	 * Queues the order if some pattern of the network makes its item and there is any to make;
	 * else null.
	 */
	ICraftRequest order(CraftRequest cr) {
		ur what = cr.getRequest();
		if (what == null || what.a <= 0 || Crafting.findRecipe(getPatterns(), what) == null)
			return null;

		craftingQueue.add(cr);
		return cr;
	}

	/**
	 * Orders the item crafted into the network's storage; null when no pattern makes it.
	 */
	public ICraftRequest craftingRequest(ur what) {
		return order(new CraftRequest(what));
	}

	/**
	 * An order that is done once that many of the item have been crafted into the network.
	 */
	public ICraftRequest waitingRequest(ur what) {
		return order(new ExternalCraftRequest(what));
	}

	/**
	 * An order that hands the item from the network to out, ordering one more whenever the
	 * network has none.
	 */
	public ICraftRequest pushRequest(ur what, IPushable out) {
		return order(new PushCraftRequest(what, out));
	}

	/**
	 * The amount rounded up to whole crafts of the pattern that makes the item: 5 torches at 4 a
	 * craft give 8.
	 */
	public ur getCraftAmount(ur what) {
		ur out = what.l();
		IAssemblerPattern p = Crafting.findRecipe(getPatterns(), what);
		ur made = p == null ? null : p.getOutput();

		if (made != null && made.a > 0)
			out.a = (out.a + made.a - 1) / made.a * made.a;

		return out;
	}

	/**
	 * A craftable item was taken from the network while it held none: it is ordered.
	 */
	public void addCrafting(ur what) {
		craftingRequest(what);
	}

	/**
	 * Opens the crafting GUI for the item at the tile the player used.
	 */
	public void craftGui(qx p, IGridTileEntity gte, ur what) {
		lastCraftingRequest = what == null ? null : what.l();
		WorldCoord wc = gte.getLocation();
		p.openGui(AppEng.myInstance, AppEngGuiHandler.GUI_CRAFTING, p.p, wc.x, wc.y, wc.z);
	}

	/**
	 * Tries each open order once that waits for no other: with the pattern that makes its item,
	 * when it needs one, from and into the network's storage. Done orders leave the queue.
	 */
	void runCraftingQueue() {
		if (craftingQueue.isEmpty())
			return;

		List patterns = getPatterns();
		IMEInventory pool = getCellArray();
		Object[] open = craftingQueue.toArray();

		for (int x = 0; x < open.length; x++) {
			CraftRequest cr = (CraftRequest) open[x];

			if (cr.getAmount() > 0 && cr.canTry()) {
				IAssemblerPattern p = null;
				if (cr.requirePattern())
					p = Crafting.findRecipe(patterns, cr.getRequest());

				if (p != null || !cr.requirePattern())
					cr.Craft(this, p, pool, craftingQueue);
			}

			if (cr.getAmount() <= 0)
				craftingQueue.remove(cr);
		}
	}

	/**
	 * A null list means this controller shares its network with another one, so it serves none.
	 */
	public void configureController(List netNodes) {
		nodes = new ArrayList();
		updateQueue.clear();

		if (netNodes != null) {
			IGridInterface gi = new GridInterface(this);

			for (Iterator i = netNodes.iterator(); i.hasNext();) {
				IGridTileEntity gte = ((GridEnumeration.NetworkNode) i.next()).getTile();
				nodes.add(gte);
			}

			// The grid goes out only once every node is listed, as setGrid may already ask for
			// the storage.
			for (Iterator i = nodes.iterator(); i.hasNext();) {
				IGridTileEntity gte = (IGridTileEntity) i.next();
				gte.setGrid(gi);
				gte.setPowerStatus(isPowered());
			}
		}

		onInventoryChange();
	}

	/**
	 * Pays the drain of every machine each tick; the network is powered while that succeeds.
	 */
	@Override
	public void g() {
		super.g();

		if (Platform.isClient())
			return;

		if (getGrid() != null && !nodes.isEmpty()) {
			boolean power = useMEEnergy(getDrain());
			if (power != isPowered()) {
				for (Iterator i = nodes.iterator(); i.hasNext();)
					((IGridTileEntity) i.next()).setPowerStatus(power);
				changed = true;
			}

			if (power && !updateQueue.isEmpty()) {
				List queue = updateQueue;
				updateQueue = new ArrayList();
				for (Iterator i = queue.iterator(); i.hasNext();)
					((TileInterfaceBase) i.next()).updateFromNetwork();
			}

			if (power)
				runCraftingQueue();
		}

		if (changed || msgDelay++ > 20) {
			if (changed) {
				for (Iterator i = viewers.iterator(); i.hasNext();) {
					qx p = (qx) i.next();
					// A player who closed the terminal stops viewing.
					if (p.bL instanceof IMENetworkContainer)
						((IMENetworkContainer) p.bL).update();
					else
						i.remove();
				}
			}

			changed = false;
			msgDelay = 0;

			String current = getMsg();
			if (!current.equals(msg)) {
				msg = current;
				markForUpdate();
			}
		}
	}

	int getDrain() {
		int drain = 0;
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof IGridMachine)
				drain += ((IGridMachine) o).getPowerDrainPerTick();
		}
		return drain;
	}

	/**
	 * Status lines for the controller's GUI; more than three lines read as online there. The
	 * client shows what the last description packet carried.
	 */
	public String getMsg() {
		if (Platform.isClient())
			return msg;

		if (getGrid() == null)
			return "Network Offline\nOnly one controller per network.";

		if (!isPowered())
			return "No Power\nPower: " + storedPower + " / " + maxStoredPower;

		IMEInventory cells = getCellArray();
		String out = "Power: " + storedPower + " / " + maxStoredPower + "\nDrain: " + getDrain()
				+ " per tick\nDevices: " + nodes.size();

		if (cells != null)
			out += "\nBytes: " + cells.usedBytes() + " / " + cells.totalBytes() + "\nTypes: "
					+ cells.storedItemTypes() + " / " + cells.getTotalItemTypes();

		return out;
	}

	/**
	 * The storage of the network: every drive's cells, every chest's cell, the inventory each
	 * storage bus faces and the request pipes next to interfaces.
	 */
	List getStorage() {
		List list = new ArrayList();

		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Object o = i.next();
			IMEInventory inv = null;

			if (o instanceof TileDrive)
				inv = ((TileDrive) o).getCellArray();
			else if (o instanceof TileChest)
				inv = ((TileChest) o).provideCell();
			else if (o instanceof TileStorageBus)
				inv = ((TileStorageBus) o).getCellInventory();
			else if (o instanceof TileInterfaceBase)
				list.addAll(((TileInterfaceBase) o).getLogisticsInv());

			if (inv != null) {
				// A drive's or chest's cells tell their tile of each change; it passes it to the grid.
				if (!(o instanceof TileStorageBus))
					inv.setUpdateTarget((any) o);
				list.add(inv);
			}
		}

		return list;
	}

	/**
	 * Encoded patterns in the assemblers of the network's clusters and in the processing slots
	 * of its interfaces.
	 */
	List getPatterns() {
		List patterns = new ArrayList();
		List clusters = new ArrayList();

		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Object o = i.next();

			if (o instanceof TileInterfaceBase)
				addPatterns(patterns, ((TileInterfaceBase) o).Crafting, (TileInterfaceBase) o, null);

			if (o instanceof TileAssemblerMB) {
				AssemblerCluster ac = ((TileAssemblerMB) o).ac;
				// Every part of a cluster is a node, but its assemblers count once.
				if (ac != null && !clusters.contains(ac)) {
					clusters.add(ac);
					for (int x = 0; x < ac.Assemblers.size(); x++) {
						TileAssembler ta = ac.getAssembler(x);
						if (ta != null)
							addPatterns(patterns, ta, ta, ac);
					}
				}
			}
		}

		return patterns;
	}

	void addPatterns(List patterns, la inv, any holder, AssemblerCluster ac) {
		for (int x = 0; x < inv.k_(); x++) {
			ur s = inv.a(x);
			IAssemblerPattern p = s == null ? null : Util.getAssemblerPattern(s);
			if (p != null && p.isEncoded()) {
				p.setInterface(holder);
				if (p instanceof AssemblerPatternInventory)
					((AssemblerPatternInventory) p).ac = ac;
				patterns.add(p);
			}
		}
	}

	@Override
	public IMEInventory getCellArray() {
		return Util.getCellArray(getStorage());
	}

	/**
	 * The storage plus an entry of no items for everything the patterns can craft.
	 */
	@Override
	public IMEInventory getFullCellArray() {
		List list = getStorage();
		list.add(new CraftingInventory(this, getPatterns()));
		return Util.getCellArray(list);
	}

	@Override
	public IMEInventory provideCell() {
		return getFullCellArray();
	}

	@Override
	public void onInventoryChange() {
		changed = true;
	}

	@Override
	public void addViewingPlayer(qx p) {
		if (!viewers.contains(p))
			viewers.add(p);
	}

	@Override
	public void rmvViewingPlayer(qx p) {
		viewers.remove(p);
	}

	/**
	 * Adds as much of the stack to the inventory as fits and as the network can pay for, one
	 * unit per item, and returns the rest or null.
	 */
	@Override
	public ur signalInput(IMEInventory ime, ur toAdd) {
		if (toAdd == null)
			return null;

		ur rest = ime.calculateItemAddition(toAdd);
		int fits = toAdd.a - (rest == null ? 0 : rest.a);
		int paid = fits > 0 ? usePowerForAddition(fits) : 0;

		if (paid <= 0)
			return toAdd;

		ur in = toAdd.l();
		in.a = paid;
		rest = ime.addItems(in);

		int left = toAdd.a - paid + (rest == null ? 0 : rest.a);
		onInventoryChange();

		if (left <= 0)
			return null;

		ur out = toAdd.l();
		out.a = left;
		return out;
	}

	@Override
	public void requestUpdate(IGridTileEntity te) {
		if (te instanceof TileInterfaceBase && !((TileInterfaceBase) te).inUpdate
				&& !updateQueue.contains(te))
			updateQueue.add(te);
	}

	@Override
	public TileController getController() {
		return this;
	}

	@Override
	public boolean useMEEnergy(int use) {
		if (!AppEngConfiguration.requirePower)
			return true;
		// Scaled and rounded up as in TileChest; a shortfall takes nothing.
		use = (int) Math.ceil(use * AppEngConfiguration.powerUsageMultiplier);
		if (storedPower >= use) {
			storedPower -= use;
			return true;
		}
		return false;
	}

	/**
	 * One unit per item at the usage multiplier; with too little stored, as many items as the store covers.
	 */
	@Override
	public int usePowerForAddition(int items) {
		if (!AppEngConfiguration.requirePower)
			return items;

		// As many items as the store pays for at the usage multiplier.
		int have = (int) (storedPower / AppEngConfiguration.powerUsageMultiplier);
		if (have > items)
			return useMEEnergy(items) ? items : 0;

		return useMEEnergy(have) ? have : 0;
	}

	/**
	 * Within reach of a powered access point of this network; the reach comes from its boosters.
	 */
	public boolean inWirelessRange(qx player) {
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof TileWireless && ((TileWireless) o).isPowered() && ((TileWireless) o).inRange(player))
				return true;
		}
		return false;
	}

	@Override
	protected void init() {
		super.init();
		// The key that wireless terminals linked to this controller must carry.
		if (EncryptionKey.length() == 0)
			EncryptionKey = Long.toString(System.currentTimeMillis()) + "." + l + "." + m + "." + n;
	}

	@Override
	protected int getMaxStoredPower() {
		return 10000;
	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		if (side == 0)
			return 0;
		if (side == 1)
			return 6;
		return 5;
	}

	@Override
	public void a(bq tagCompound) {
		super.a(tagCompound);
		storedPower = tagCompound.e("storedPower");
		EncryptionKey = tagCompound.i("EncryptionKey");
		if (AppEng.BCProxy != null)
			AppEng.BCProxy.getPowerFramework().loadPowerProvider(this, tagCompound);
	}

	@Override
	public void b(bq tagCompound) {
		super.b(tagCompound);
		tagCompound.a("storedPower", storedPower);
		tagCompound.a("EncryptionKey", EncryptionKey);
		if (AppEng.BCProxy != null)
			AppEng.BCProxy.getPowerFramework().savePowerProvider(this, tagCompound);
	}

	public void configureTilePacket(DataOutputStream data) {
		try {
			data.writeUTF(getMsg());
		} catch (IOException e) {
		}
	}

	public void handleTilePacket(DataInputStream stream) {
		try {
			msg = stream.readUTF();
		} catch (IOException e) {
		}
	}
}
