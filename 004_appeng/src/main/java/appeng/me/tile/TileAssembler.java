package appeng.me.tile;

import appeng.api.TileRef;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IAssemblerCluster;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.me.crafting.AssemblerCluster;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.any;
import unnamed.yc;

/**
 * Molecular assembler: 54 slots of encoded patterns, which the network crafts with while the
 * assembler is inside a complete multiblock.
 */
public class TileAssembler extends TileMEWInventory implements IGridMachine {

	public AssemblerCluster ac;

	public TileAssembler() {
		super(54);
	}

	public IAssemblerCluster getCluster() {
		return ac;
	}

	/**
	 * Also reached from init, so the structure is checked when the assembler loads.
	 */
	@Override
	public void onNeighborBlockChange() {
		calculateMB(this);
	}

	@Override
	public int getPowerDrainPerTick() {
		return ac != null ? 1 : 0;
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		if (side == 0)
			return 0;
		if (side == 1)
			return 6;
		return 19;
	}

	@Override
	public String b() {
		return "ME Molecular Assembler";
	}

	@Override
	public boolean getDrops(yc w, int x, int y, int z, List drops) {
		for (int slot = 0; slot < k_(); slot++) {
			if (a(slot) != null) {
				drops.add(a(slot));
				inv[slot] = null;
			}
		}
		return true;
	}

	static boolean isAccelerator(any te) {
		return te instanceof TileAssemblerMB
				&& ((AppEngMultiBlock) te.q()).SubBlocks.get(te.p()) == AppEng.blkCraftingAccelerator;
	}

	/**
	 * Finds the parts joined to start. They are complete when they fill a box at least 3 wide
	 * each way whose outside is walls and heat vents and whose inside is assemblers and
	 * accelerators, with at least one assembler. Every part then gets one new cluster, otherwise
	 * none. Only the server works it out; clients learn it from the parts' packets.
	 */
	public static void calculateMB(any start) {
		yc w = start.k;
		if (w == null || Platform.isClient())
			return;

		List parts = new ArrayList();
		Set seen = new HashSet();
		LinkedList open = new LinkedList();
		open.add(start);
		seen.add(start.l + "," + start.m + "," + start.n);

		int minX = start.l, minY = start.m, minZ = start.n;
		int maxX = start.l, maxY = start.m, maxZ = start.n;

		while (!open.isEmpty()) {
			any te = (any) open.removeFirst();
			parts.add(te);

			minX = Math.min(minX, te.l);
			minY = Math.min(minY, te.m);
			minZ = Math.min(minZ, te.n);
			maxX = Math.max(maxX, te.l);
			maxY = Math.max(maxY, te.m);
			maxZ = Math.max(maxZ, te.n);

			int[][] sides = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
			for (int s = 0; s < sides.length; s++) {
				int x = te.l + sides[s][0], y = te.m + sides[s][1], z = te.n + sides[s][2];
				if (seen.add(x + "," + y + "," + z)) {
					any next = w.q(x, y, z);
					if (next instanceof TileAssembler || next instanceof TileAssemblerMB)
						open.add(next);
				}
			}
		}

		int sx = maxX - minX + 1, sy = maxY - minY + 1, sz = maxZ - minZ + 1;
		boolean complete = sx >= 3 && sy >= 3 && sz >= 3 && parts.size() == sx * sy * sz;
		AssemblerCluster cluster = new AssemblerCluster();

		// Box order, so every start gives the assemblers in the same order.
		for (int y = minY; complete && y <= maxY; y++) {
			for (int z = minZ; complete && z <= maxZ; z++) {
				for (int x = minX; complete && x <= maxX; x++) {
					any te = w.q(x, y, z);
					boolean outside = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;

					if (outside)
						complete = te instanceof TileAssemblerMB && !isAccelerator(te);
					else if (te instanceof TileAssembler)
						cluster.Assemblers.add(new TileRef((TileAssembler) te));
					else if (isAccelerator(te))
						cluster.accelerators++;
					else
						complete = false;
				}
			}
		}

		if (cluster.Assemblers.isEmpty())
			complete = false;

		for (int i = 0; i < parts.size(); i++) {
			Object te = parts.get(i);
			if (te instanceof TileAssemblerMB)
				((TileAssemblerMB) te).updateStatus(complete ? cluster : null);
			else
				((TileAssembler) te).ac = complete ? cluster : null;
		}
	}
}
