/*
 * Implements a cable-shaped ME tile aimed at one neighbour by orientation. It exposes the tile one
 * block along orientation as an IMEInventory, and pushItem charges grid power before adding items
 * to that tile through an InventoryAdaptor. g() polls the target's item list on an adaptive delay
 * and calls grid.onInventoryChange when the list differs from the cached oldList. Rendering,
 * collision and the selection box all test connectsTo for each side and skip the side orientation
 * faces. orientation and color are saved to NBT and sent in tile packets, and fMode is exposed as
 * the "FuzzyMode" configuration.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.FuzzyMode;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngMultiBlock;
import appeng.common.IAppEngNetworkTile;
import appeng.me.MEInventoryWrapper;
import appeng.me.crafting.CraftingManager;
import appeng.util.ICustomCollision;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;
import appeng.util.inv.SidedInventoryWrapper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.amq;
import unnamed.any;
import unnamed.aoe;
import unnamed.bbb;
import unnamed.bq;
import unnamed.la;
import unnamed.lq;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

public class TileStorageBus extends TileME implements IPushable, ITileIOCable,
		IConfigureableTile, IAppEngNetworkTile, IGridMachine,
		IDirectionalMETile, IColoredMETile, ICustomCollision {

	@Override
	public void g() {
		super.g();

		// delay grows on every call, and a scan runs once it exceeds min(42, freq). Right after a
		// change freq is 0: delay 0 fails, delay 1 passes, so the next scan comes on the second
		// call. Each unchanged scan raises freq by one, capping the wait at 44 calls once freq
		// reaches 42.
		if (delay++ > Math.min(42, freq)) {
			IGridInterface grid = getGrid();

			if (grid != null) {
				// delay is reset only when a grid exists. Without one, delay and freq keep
				// climbing.
				delay = 0;

				IMEInventory inventory = getInv();
				// No target now and none before, so there is nothing to report.
				if (inventory == null && oldList == null)
					return;

				// The target disappeared. The change is reported once, and clearing oldList makes
				// later null targets take the return above.
				if (inventory == null && oldList != null) {
					freq = 0;
					grid.onInventoryChange();
					oldList = null;
					return;
				}

				List newList = inventory
						.getAvailableItems(new ArrayList());

				// A null result is treated as empty, so the sizes below can be compared.
				if (newList == null)
					newList = new ArrayList();

				if (oldList == null)
					oldList = new ArrayList();

				if (newList.size() != oldList.size()) {
					freq = 0;
					oldList = newList;
					grid.onInventoryChange();
					return;
				}

				// oldList is replaced before the comparison, so the early returns below still
				// leave the new snapshot cached. Each new item must match a previous item by
				// Platform.isSameItem with an equal a field; the first mismatch or unmatched item
				// reports a change and resets freq.
				List previousList = oldList;
				oldList = newList;
				for (ur newItem : (List<ur>)newList) {
					boolean found = false;
					for (ur oldItem : (List<ur>)previousList) {
						if (Platform.isSameItem( newItem, oldItem)) {
							if (newItem.a != oldItem.a) {
								freq = 0;
								grid.onInventoryChange();
								return;
							}
							found = true;
						}
					}
					if (!found) {
						freq = 0;
						grid.onInventoryChange();
						return;
					}
				}
			}

			// Reached only when no change was reported or no grid exists; every reporting path
			// returns before this, so freq stays 0 after a change.
			freq++;
		}

	}

	/**
	 * The side the bus faces; canConnect refuses it, and drawing, collision and selection leave it
	 * out.
	 */
	ForgeDirection orientation;
	FuzzyMode fMode;
	CraftingManager craftingManager;
	int delay;
	int freq;
	/**
	 * Last item snapshot from the target; null means no snapshot yet or the target vanished.
	 */
	List oldList;
	int color;
	public AppEngInternalInventory storeable;

	public TileStorageBus() {
		delay = 0;
		orientation = ForgeDirection.UP;
		color = 0;
		freq = 20;
		fMode = FuzzyMode.Strict;
		// 8 * 7 gives 56 slots.
		storeable = new AppEngInternalInventory(this, 8 * 7);
	}

	@Override
	public void setGrid(IGridInterface gi) {
		super.setGrid(gi);
	}

	@Override
	public int getLightValue() {
		return 0;
	}

	@Override
	public int getLightOpacity() {
		return 1;
	}

	@Override
	public void setOrientationBySide(qx player,
			int side, float hitX, float hitY, float hitZ) {
		super.setOrientationBySide(player, side, hitX, hitY, hitZ);
		orientation = ForgeDirection.getOrientation(side);

		WorldCoord position = new WorldCoord(l, m,
				n);
		// Steps one block against orientation, behind the bus, and takes that tile's color if it
		// is an IColoredMETile.
		position.add(orientation, -1);
		any tile = k.q(position.x,
				position.y, position.z);

		if (tile instanceof IColoredMETile) {
			// inherit.
			color = ((IColoredMETile) tile).getColor();
		}
	}

	/**
	 * Accepts a TileME neighbour, but a colored neighbour decides first and must share this tile's
	 * color. A directional neighbour must also accept the opposite face.
	 */
	public boolean connectsTo(ym world, int x,
			int y, int z) {
		// things are okay to connect to.
		any tile = world.q(x, y, z);

		ForgeDirection directionTo = getLocation().DirectionTo(
				new WorldCoord(x, y, z));

		if (tile instanceof IDirectionalMETile) {
			IDirectionalMETile dmet = (IDirectionalMETile) tile;
			if (!dmet.canConnect(directionTo.getOpposite()))
				return false;
		}

		if (tile instanceof IColoredMETile) {
			return ((IColoredMETile) tile).getColor() == getColor();
		}

		return tile instanceof TileME;
	}

	/**
	 * Draws an optional centre cube, then an arm for each connected side except the facing one.
	 * Each arm runs from the block face to the cube edge, shortened by pull. For example,
	 * thickness 0.18 and pull 0.06 give a west arm spanning x 0 to 0.26.
	 */
	public void renderCableAt(double thickness, ym world, int x,
			int y, int z, amq block, int modelId, bbb renderer,
			int texture, boolean center, double pull) {
		// render size prep!
		renderer.d = texture;

		if (center) {
			renderer.a(0.5 - thickness, 0.5 - thickness, 0.5 - thickness,
					0.5 + thickness, 0.5 + thickness, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x - 1, y, z)
				&& orientation != ForgeDirection.WEST) {
			renderer.a(0, 0.5 - thickness, 0.5 - thickness,
					0.5 - thickness - pull, 0.5 + thickness, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x + 1, y, z)
				&& orientation != ForgeDirection.EAST) {
			renderer.a(0.5 + thickness + pull, 0.5 - thickness, 0.5 - thickness,
					1, 0.5 + thickness, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH) {
			renderer.a(0.5 - thickness, 0.5 - thickness, 0,
					0.5 + thickness, 0.5 + thickness,
					0.5 - thickness - pull);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			renderer.a(0.5 - thickness, 0.5 - thickness, 0.5 + thickness
					+ pull, 0.5 + thickness, 0.5 + thickness, 1);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN) {
			renderer.a(0.5 - thickness, 0, 0.5 - thickness,
					0.5 + thickness, 0.5 - thickness - pull, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y + 1, z)
				&& orientation != ForgeDirection.UP) {
			renderer.a(0.5 - thickness, 0.5 + thickness + pull,
					0.5 - thickness, 0.5 + thickness, 1, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		// renderer.d is restored to -1 after drawing; renderTipPart does the same.
		renderer.d = -1;
	}

	/**
	 * The box is centred half a block along orientation and pulled back by offset. It is 0.076
	 * thick along the axis and thickness across it. With UP and offset 0.152, centreY is 0.5 -
	 * 0.152 = 0.348, plus 0.5 gives 0.848, so the box spans y 0.772 to 0.924.
	 */
	public void renderTipPart(amq block, bbb renderer,
			float offset, float thickness, int x, int y, int z) {
		renderer.d = 14;

		float offX = orientation.offsetX / 2.0f;
		float offY = orientation.offsetY / 2.0f;
		float offZ = orientation.offsetZ / 2.0f;

		float centerX = 0.5f;
		float centerY = 0.5f;
		float centerZ = 0.5f;

		centerX += orientation.offsetX * -offset;
		centerY += orientation.offsetY * -offset;
		centerZ += orientation.offsetZ * -offset;

		final float thickX = Math.abs(orientation.offsetX) > 0.1 ? 0.076f
				: thickness;
		final float thickY = Math.abs(orientation.offsetY) > 0.1 ? 0.076f
				: thickness;
		final float thickZ = Math.abs(orientation.offsetZ) > 0.1 ? 0.076f
				: thickness;

		renderer.a(centerX + offX - thickX, centerY + offY - thickY,
				centerZ + offZ - thickZ, centerX + offX + thickX, centerY + offY
						+ thickY, centerZ + offZ + thickZ);

		renderer.q(block, x, y, z);

		renderer.d = -1;
	}

	@Override
	public boolean renderWorldBlock(ym world,
			int x, int y, int z, amq block, int modelId, bbb renderer) {
		renderer.f = true;

		// color is used as an index into cableColorTexturesLit, so it must lie within that array.
		int cableColor = cableColorTexturesLit[color];
		renderCableAt(0.11, world, x, y, z, block, modelId, renderer,
				cableColor, true, 0);
		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, 17,
				false, 0.06);

		// Four plates, each stepped back a further 0.076 and narrowed from 0.5 to 0.15, sit on the
		// facing side.
		renderTipPart(block, renderer, 0.076f, 0.5f, x, y, z);
		renderTipPart(block, renderer, 0.076f * 2, 0.45f, x, y, z);
		renderTipPart(block, renderer, 0.076f * 3, 0.3f, x, y, z);
		renderTipPart(block, renderer, 0.076f * 4, 0.15f, x, y, z);

		renderer.f = false;
		return true;
	}

	@Override
	public void a(bq nbttagcompound) {
		super.a(nbttagcompound);

		color = nbttagcompound.c( "co" );
		orientation = ForgeDirection.getOrientation( nbttagcompound.c( "ori" ) );
		storeable.readFromNBT( nbttagcompound.l( "it" ) );

		try {
			// fMode is stored by its enum name, and an unrecognised name falls back to Strict.
			fMode = FuzzyMode.valueOf(nbttagcompound.i("fMode"));
		} catch (IllegalArgumentException err) {
			fMode = FuzzyMode.Strict;
		}
	}

	@Override
	public void b(bq nbttagcompound) {
		super.b(nbttagcompound);

		nbttagcompound.a( "co", (byte) color );
		nbttagcompound.a( "ori", (byte) orientation.ordinal() );
		nbttagcompound.a( "fMode", fMode.toString() );

		bq items = new bq();
		// When storeable is null, an empty compound is still written under "it".
		if ( storeable != null )
			storeable.writeToNBT( items );

		nbttagcompound.a( "it", items );
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		return 17;
	}

	@Override
	public boolean isBlockNormalCube() {
		return false;
	}

	@Override
	public void addCollidingBlockToList(yc w,
			int x, int y, int z, aoe bb, List arraylist, lq entity) {
		// Collision uses a centre cube from 0.32 to 0.68, plus an arm reaching the block face for
		// each connected side except the facing one.
		float minPos = 0.32f;
		float maxPos = 1.0f - minPos;

		// access the block.
		AppEngMultiBlock blk = (AppEngMultiBlock) q();

		blk.a(minPos, minPos, minPos, maxPos, maxPos, maxPos);
		blk.configureCollidingBlockToList(w, x, y, z,
				bb, arraylist, entity);

		if (connectsTo(w, x - 1, y, z)
				&& orientation != ForgeDirection.WEST) {
			blk.a(0, minPos, minPos, maxPos, maxPos, maxPos);
			blk.configureCollidingBlockToList(w, x, y, z, bb, arraylist, entity);
		}

		if (connectsTo(w, x + 1, y, z)
				&& orientation != ForgeDirection.EAST) {
			blk.a(minPos, minPos, minPos, 1, maxPos, maxPos);
			blk.configureCollidingBlockToList(w, x, y, z, bb, arraylist, entity);
		}

		if (connectsTo(w, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN) {
			blk.a(minPos, 0, minPos, maxPos, maxPos, maxPos);
			blk.configureCollidingBlockToList(w, x, y, z, bb, arraylist, entity);
		}

		if (connectsTo(w, x, y + 1, z)
				&& orientation != ForgeDirection.UP) {
			blk.a(minPos, minPos, minPos, maxPos, 1, maxPos);
			blk.configureCollidingBlockToList(w, x, y, z, bb, arraylist, entity);
		}

		if (connectsTo(w, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH) {
			blk.a(minPos, minPos, 0, maxPos, maxPos, maxPos);
			blk.configureCollidingBlockToList(w, x, y, z, bb, arraylist, entity);
		}

		if (connectsTo(w, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			blk.a(minPos, minPos, minPos, maxPos, maxPos, 1);
			blk.configureCollidingBlockToList(w, x, y, z, bb, arraylist, entity);
		}

		// Puts blk's bounds back to the whole block after the arm boxes, so later uses of the same
		// object do not see the last arm.
		blk.a(0, 0, 0, 1, 1, 1);
	}

	@Override
	public aoe getSelectedBoundingBoxFromPool(yc w,
			int x, int y, int z) {
		// The selection box starts as a 0.25 to 0.75 cube, and each connected side other than the
		// facing one extends it to that face.
		float thickness = 0.25f;
		float xminPos = 0.5f - thickness;
		float xmaxPos = 0.5f + thickness;
		float yminPos = 0.5f - thickness;
		float ymaxPos = 0.5f + thickness;
		float zminPos = 0.5f - thickness;
		float zmaxPos = 0.5f + thickness;

		if (connectsTo(w, x - 1, y, z)
				&& orientation != ForgeDirection.WEST) {
			xminPos = 0;
		}

		if (connectsTo(w, x + 1, y, z)
				&& orientation != ForgeDirection.EAST) {
			xmaxPos = 1;
		}

		if (connectsTo(w, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN) {
			yminPos = 0;
		}

		if (connectsTo(w, x, y + 1, z)
				&& orientation != ForgeDirection.UP) {
			ymaxPos = 1;
		}

		if (connectsTo(w, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH) {
			zminPos = 0;
		}

		if (connectsTo(w, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			zmaxPos = 1;
		}
		return aoe.a(xminPos, yminPos, zminPos,
				xmaxPos, ymaxPos, zmaxPos);
	}

	@Override
	public void setColor(int offset) {
		color = offset;
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public void handleTilePacket(DataInputStream stream) {
		try {
			// Reads in the order configureTilePacket writes: orientation byte, then color byte. On
			// IOException it returns before markForUpdate.
			orientation = ForgeDirection.getOrientation(stream.readByte());
			color = stream.readByte();
		} catch (IOException e) {
			return;
		}
		markForUpdate();
	}

	@Override
	public void configureTilePacket(DataOutputStream data) {
		try {
			data.writeByte((byte) orientation.ordinal());
			data.writeByte((byte) color);
		} catch (IOException e) {
			return;
		}
	}

	public void cycleOrientation() {
		// Cycles ordinals 0 to 5 and wraps to 0, so ForgeDirection.UNKNOWN (ordinal 6) is never
		// chosen.
		int ordinal = 1 + orientation.ordinal();
		if (ordinal >= 6)
			ordinal = 0;

		orientation = ForgeDirection.getOrientation(ordinal);
	}

	@Override
	public boolean canConnect(ForgeDirection dir) {
		return dir.ordinal() != orientation.ordinal();
	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}

	@Override
	public List getConfigurations() {
		List names = new ArrayList();
		names.add("FuzzyMode");
		return names;
	}

	@Override
	public String nextConfiguration(String name) {
		if (name.equals("FuzzyMode")) {
			// The next enum value is stored in fMode and its name returned.
			return (fMode = (FuzzyMode) Platform.nextEnum(fMode))
					.toString();
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String setConfiguration(String name, String value) {
		if (name.equals("FuzzyMode")) {
			String old = fMode.toString();
			// An unknown value makes valueOf throw before fMode is assigned, leaving the old mode
			// in place.
			fMode = FuzzyMode.valueOf(value);
			return old;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String getConfiguration(String name) {
		if (name.equals("FuzzyMode")) {
			return fMode.toString();
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public List getConfiguationOptions(String name) {
		// Only "FuzzyMode" has options; any other name leaves options null and throws.
		Enum[] options = null;

		if (name.equals("FuzzyMode")) {
			options = FuzzyMode.values();
		}

		if (options != null) {
			List result = new ArrayList();

			for (Enum option : options) {
				result.add(option.toString());
			}

			return result;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public la getConfiguration() {
		return storeable;
	}

	@Override
	public ur pushItem(ur out) {
		// Example: out.a is 10 and the grid allows 6. out.a becomes 6 and returnValue.a 4; if the
		// adaptor leaves 1 over, returnValue.a becomes 5. When nothing is left, null is returned.
		// With no adaptor, out comes back untouched and no power is requested.
		if (out == null)
			return null;

		WorldCoord wc = new WorldCoord(l, m, n);
		wc.add(orientation, 1);
		InventoryAdaptor adaptor = InventoryAdaptor
				.getAdaptor(k.q(wc.x, wc.y, wc.z),
						orientation.getOpposite());

		if (adaptor != null) {
			ur returnValue = out.l();

			IGridInterface grid = getGrid();
			int allowItems = grid.usePowerForAddition(out.a);
			if (allowItems < out.a) {
				out.a = allowItems;
				returnValue.a -= allowItems;
			} else
				returnValue.a = 0;

			if (out.a > 0) {
				out = adaptor.addItems(out);
			}

			if (out != null)
				returnValue.a += out.a;

			if (returnValue.a == 0)
				return null;

			return returnValue;
		}

		return out;
	}

	public any getTarget() {
		WorldCoord location = getLocation();
		// Uses the WorldCoord returned by add, one block along orientation.
		location = location.add(orientation, 1);
		return k.q(location.x, location.y, location.z);
	}

	/**
	 * Tries a barrel from FactorizationProxy first, then a sided inventory viewed from the face
	 * toward the bus, then a plain la tile. Any match gets the target set as its update target;
	 * otherwise null.
	 */
	private IMEInventory getInv() {
		// generate and return a inv.
		any target = getTarget();

		if (target != null) {
			IMEInventory inventory = null;

			if (AppEng.FactorizationProxy != null
					&& AppEng.FactorizationProxy.isBarrel(target))
				inventory = AppEng.FactorizationProxy
						.getFactorizationBarrel(target);

			if (inventory == null) {
				if (target instanceof ISidedInventory)
					inventory = new MEInventoryWrapper(
							new SidedInventoryWrapper(
									(ISidedInventory) target, orientation.getOpposite()));
				else if (target instanceof la)
					inventory = new MEInventoryWrapper((la) target);
			}

			if (inventory != null) {
				inventory.setUpdateTarget(target);
				return inventory;
			}
		}

		return null;
	}

	public IMEInventory getCellInventory() {
		// generate and return a inv.
		IMEInventory inventory = getInv();

		if (inventory != null) {
			List preformattedItems = storeable.getIMEI()
					.getAvailableItems( new ArrayList() );

			// Preformatted items are set only when storeable holds at least one item.
			if (preformattedItems.size() > 0) {
				inventory.setPreformattedItems(preformattedItems);
			}

			return inventory;
		}
		return null;
	}
}
