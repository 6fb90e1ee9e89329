/*
 * Pulls items from the block its orientation points at into the ME grid, and draws itself as a
 * cable with a stepped tip. InputItems does the transfer: it reads the block one step along
 * orientation through an InventoryAdaptor and tries each entry of the 8-slot item inventory as a
 * filter. It sends at most one removal per call to the grid's cell array, after paying energy. g
 * and pulseRedStone decide when InputItems runs, according to rsMode. Rendering, collision and
 * selection boxes all share connectsTo, and none of them adds an arm on the side named by
 * orientation.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngMultiBlock;
import appeng.common.IAppEngNetworkTile;
import appeng.util.IConfigEnum;
import appeng.util.ICustomCollision;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.lq;
import unnamed.qx;
import unnamed.la;
import unnamed.ur;
import unnamed.bq;
import unnamed.any;
import unnamed.aoe;
import unnamed.ym;
import unnamed.yc;
import unnamed.bbb;

public class TileInputCable extends TileME implements ITileIOCable,
		IConfigureableTile, IDirectionalMETile, IAppEngNetworkTile,
		IGridMachine, IColoredMETile, ICustomCollision {

	/**
	 * Side the input faces: InputItems reads the block one step this way, canConnect refuses it,
	 * and no arm is drawn or collided toward it.
	 */
	ForgeDirection orientation = ForgeDirection.UP; // default...
	/**
	 * Index into cableColorTexturesLit; it is saved and sent as a single byte.
	 */
	int color = 0;

	/**
	 * Ignore, WhenOff and WhenOn are checked in g; OnPulse acts only through pulseRedStone.
	 */
	enum RedstoneMode implements IConfigEnum {
		Ignore, WhenOff, WhenOn, OnPulse;

		@Override
		public IConfigEnum[] getValues() {
			return values();
		}
	};

	/**
	 * Stack asks InputItems to move up to 64 at once; Single moves 1.
	 */
	enum StackMode implements IConfigEnum {
		Single, Stack;

		@Override
		public IConfigEnum[] getValues() {
			return values();
		}
	};

	/**
	 * Countdown used by g; starting at 0 lets the first call act at once.
	 */
	int delay = 0;

	/**
	 * Eight slots whose contents, read through getIMEI, are the filters InputItems tries;
	 * getConfiguration also returns it, and it is saved under "it".
	 */
	public AppEngInternalInventory item = new AppEngInternalInventory(this, 8);

	RedstoneMode rsMode = RedstoneMode.Ignore;
	StackMode sMode = StackMode.Single;

	@Override
	public void setOrientationBySide(qx player, int side, float hitX,
			float hitY, float hitZ) {
		super.setOrientationBySide(player, side, hitX, hitY, hitZ);
		orientation = ForgeDirection.getOrientation(side);

		// take the color of the cable this was placed against
		WorldCoord pos = new WorldCoord(l, m, n);
		// Steps one block against orientation, to the side opposite the block InputItems reads.
		pos.add(orientation, -1);

		any te = k.q(pos.x, pos.y, pos.z);
		if (te instanceof IColoredMETile)
			color = ((IColoredMETile) te).getColor();
	}

	@Override
	public void setPowerStatus(boolean _hasPower) {
		super.setPowerStatus(_hasPower);
	}

	@Override
	public int getLightOpacity() {
		return 1;
	}

	/**
	 * A neighbour joins only if it is a TileME; a directional one must also accept the side facing
	 * this tile, and a coloured one must match color exactly, so a TileME of another colour is
	 * refused.
	 */
	public boolean connectsTo(ym w, int x, int y, int z) {
		any te = w.q(x, y, z);

		ForgeDirection directionTo = getLocation().DirectionTo(
				new WorldCoord(x, y, z));

		if (te instanceof IDirectionalMETile) {
			IDirectionalMETile dmet = (IDirectionalMETile) te;
			if (!dmet.canConnect(directionTo.getOpposite()))
				return false;
		}

		if (te instanceof IColoredMETile) {
			return ((IColoredMETile) te).getColor() == getColor();
		}

		return (te instanceof TileME);
	}

	/**
	 * Passes renderer up to seven boxes: the optional core of half-width Thickness, then one arm
	 * per connected side except the orientation side. pull shortens each arm at its inner end;
	 * with Thickness 0.18 and pull 0.06 the west arm spans x 0 to 0.26 instead of 0 to 0.32.
	 */
	public void renderCableAt(double Thickness, ym world, int x,
			int y, int z, amq block, int modelId, bbb renderer,
			int texture, boolean center, double pull) {
		renderer.d = texture;

		if (center) {
			renderer.a(0.5 - Thickness, 0.5 - Thickness,
					0.5 - Thickness, 0.5 + Thickness, 0.5 + Thickness, 0.5
							+ Thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x - 1, y, z) && orientation != ForgeDirection.WEST) {
			renderer.a(0.0, 0.5 - Thickness, 0.5 - Thickness,
					0.5 - Thickness - pull, 0.5 + Thickness, 0.5 + Thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x + 1, y, z) && orientation != ForgeDirection.EAST) {
			renderer.a(0.5 + Thickness + pull, 0.5 - Thickness,
					0.5 - Thickness, 1.0, 0.5 + Thickness, 0.5 + Thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH) {
			renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.0,
					0.5 + Thickness, 0.5 + Thickness, 0.5 - Thickness - pull);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.5
					+ Thickness + pull, 0.5 + Thickness, 0.5 + Thickness, 1.0);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN) {
			renderer.a(0.5 - Thickness, 0.0, 0.5 - Thickness,
					0.5 + Thickness, 0.5 - Thickness - pull, 0.5 + Thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
			renderer.a(0.5 - Thickness, 0.5 + Thickness + pull,
					0.5 - Thickness, 0.5 + Thickness, 1.0, 0.5 + Thickness);
			renderer.q(block, x, y, z);
		}

		// Resets renderer.d to -1 when done, as renderTipPart also does, so the texture value set
		// here does not persist.
		renderer.d = -1;
	}

	/**
	 * Builds one slab centred offset blocks back from the face named by orientation, 0.152 deep
	 * along that axis and 2×Thickness across it. For UP and offset 0.076 the y extent is 0.848 to
	 * 1.0; offset 0.152 gives 0.772 to 0.924, so consecutive calls stack flush.
	 */
	public void renderTipPart(amq block, bbb renderer,
			float offset, float Thickness, int x, int y, int z) {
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

		// Only the axis with a non-zero offset gets the fixed 0.076 half-depth; the other two use
		// Thickness.
		float thickX = Math.abs(orientation.offsetX) > 0.1 ? 0.076f : Thickness;
		float thickY = Math.abs(orientation.offsetY) > 0.1 ? 0.076f : Thickness;
		float thickZ = Math.abs(orientation.offsetZ) > 0.1 ? 0.076f : Thickness;

		renderer.a(centerX + offX - thickX, centerY + offY
				- thickY, centerZ + offZ - thickZ, centerX + offX + thickX,
				centerY + offY + thickY, centerZ + offZ + thickZ);
		renderer.q(block, x, y, z);

		renderer.d = -1;
	}

	@Override
	public boolean renderWorldBlock(ym world, int x, int y, int z,
			amq block, int modelId, bbb renderer) {
		// Two cable passes overlay: first a thin coloured one with its core, then a thicker
		// texture-17 one pulled back 0.06 from the centre. Four tip slabs follow, narrowing from
		// 0.3 to 0.15 as they recede from the face.
		renderer.f = true;

		// color must be a valid index into cableColorTexturesLit.
		int cableColor = cableColorTexturesLit[color];

		renderCableAt(0.11, world, x, y, z, block, modelId, renderer,
				cableColor, true, 0);

		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, 17,
				false, 0.06);

		renderTipPart(block, renderer, 0.076f, 0.3f, x, y, z);
		renderTipPart(block, renderer, 0.152f, 0.25f, x, y, z);
		renderTipPart(block, renderer, 0.228f, 0.2f, x, y, z);
		renderTipPart(block, renderer, 0.304f, 0.15f, x, y, z);

		renderer.f = false;
		return true;
	}

	@Override
	public void a(bq tag) {
		// Reads back the keys that b writes.
		super.a(tag);

		color = tag.c("co");
		orientation = ForgeDirection.getOrientation(tag.c("ori"));

		item.readFromNBT(tag.l("it"));

		// Both modes share one try, so one bad string resets both: a stored rsMode of WhenOn with
		// sMode Bogus ends as Ignore and Single.
		try {
			rsMode = RedstoneMode.valueOf(tag.i("rsMode"));
			sMode = StackMode.valueOf(tag.i("sMode"));
		} catch (IllegalArgumentException err) {
			rsMode = RedstoneMode.Ignore;
			sMode = StackMode.Single;
		}
	}

	@Override
	public void b(bq tag) {
		super.b(tag);

		// color and the orientation ordinal are stored as bytes, and the modes by their enum names
		// so that valueOf can parse them in a.
		tag.a("co", (byte) color);
		tag.a("ori", (byte) orientation.ordinal());
		tag.a("rsMode", rsMode.toString());
		tag.a("sMode", sMode.toString());

		bq it = new bq();
		if (item != null)
			item.writeToNBT(it);

		tag.a("it", it);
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
	public void addCollidingBlockToList(yc world, int x, int y, int z,
			aoe axisalignedbb, List arraylist, lq entity) {
		final float minPos = 0.32f;
		final float maxPos = 0.68f;

		// The 0.32 to 0.68 core box is always added; then one arm per connected side other than
		// orientation, each running out to the block face.
		AppEngMultiBlock blk = ((AppEngMultiBlock) this.q());
		blk.a(minPos, minPos, minPos, maxPos, maxPos, maxPos);
		blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
				arraylist, entity);

		if (connectsTo(world, x - 1, y, z) && orientation != ForgeDirection.WEST) {
			blk.a(0.0f, minPos, minPos, maxPos, maxPos, maxPos);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
					arraylist, entity);
		}

		if (connectsTo(world, x + 1, y, z) && orientation != ForgeDirection.EAST) {
			blk.a(minPos, minPos, minPos, 1.0f, maxPos, maxPos);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
					arraylist, entity);
		}

		if (connectsTo(world, x, y - 1, z) && orientation != ForgeDirection.DOWN) {
			blk.a(minPos, 0, minPos, maxPos, maxPos, maxPos);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
					arraylist, entity);
		}

		if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
			blk.a(minPos, minPos, minPos, maxPos, 1.0f, maxPos);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
					arraylist, entity);
		}

		if (connectsTo(world, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH) {
			blk.a(minPos, minPos, 0.0f, maxPos, maxPos, maxPos);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
					arraylist, entity);
		}

		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			blk.a(minPos, minPos, minPos, maxPos, maxPos, 1.0f);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
					arraylist, entity);
		}

		// Ends by passing the full 0–1 extents to blk.a, so the shared block is not left set to
		// the last arm.
		blk.a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public aoe getSelectedBoundingBoxFromPool(yc world, int x,
			int y, int z) {
		// Starts as a 0.25 to 0.75 cube and pushes each face to the block edge on connected sides
		// other than orientation; with only a west neighbour the box spans x 0 to 0.75.
		final float thickness = 0.25f;
		float xminPos = (0.5f - thickness);
		float xmaxPos = (0.5f + thickness);

		float yminPos = 0.5f - thickness;
		float ymaxPos = 0.5f + thickness;

		float zminPos = 0.5f - thickness;
		float zmaxPos = 0.5f + thickness;

		if (connectsTo(world, x - 1, y, z) && orientation != ForgeDirection.WEST)
			xminPos = 0.0f;

		if (connectsTo(world, x + 1, y, z) && orientation != ForgeDirection.EAST)
			xmaxPos = 1.0f;

		if (connectsTo(world, x, y - 1, z) && orientation != ForgeDirection.DOWN)
			yminPos = 0;

		if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP)
			ymaxPos = 1.0f;

		if (connectsTo(world, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH)
			zminPos = 0.0f;

		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH)
			zmaxPos = 1.0f;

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

	public void InputItems() {
		// Nothing moves while unpowered.
		if (!isPowered())
			return;

		WorldCoord wc = new WorldCoord(l, m, n);
		wc.add(orientation, 1);

		any te = k.q(wc.x, wc.y, wc.z);

		// The source is the block one step along orientation, reached from the side facing back at
		// this tile.
		InventoryAdaptor ia = InventoryAdaptor.getAdaptor(te, orientation
				.getOpposite());

		List options = item.getIMEI().getAvailableItems(
				new ArrayList<ur>());
		// With no filters set, a single null entry is tried, so the loop still runs once.
		if (options.size() == 0)
			options.add(null);

		for (int x = 0; x < options.size(); x++) {
			ur filter = (ur) options.get(x);

			if (ia != null) {
				// The simulated removal sizes the request: 64 in Stack mode, 1 in Single.
				ur canGet = ia.simulateRemove(sMode == StackMode.Stack ? 64
						: 1, filter);
				IGridInterface gi = getGrid();
				if (canGet != null && gi != null) {
					IMEInventory mei = gi.getCellArray();
					ur is = mei.calculateItemAddition(canGet);

					// Amount is canGet.a less is.a when is is non-null; with 64 and 10 that gives
					// 54, which is both the energy requested and the count removed.
					int Amount = canGet.a;
					if (is != null)
						Amount -= is.a;

					// Energy is taken before removal, and the return stops at the first filter
					// that moves anything, so one call transfers for at most one filter.
					if (Amount > 0 && gi.useMEEnergy(Amount)) {
						gi.signalInput(mei, ia.removeItems(Amount, filter));
						return;
					}
				}
			}
		}
	}

	@Override
	public void g() {
		super.g();

		// delay is post-decremented, so after its reset to 5 the check passes on every sixth call.
		// In OnPulse mode no branch runs here, yet delay still resets.
		if (delay-- <= 0) {
			if (rsMode == RedstoneMode.Ignore)
				InputItems();
			else if (rsMode == RedstoneMode.WhenOff && !getRedstoneState())
				InputItems();
			else if (rsMode == RedstoneMode.WhenOn && getRedstoneState())
				InputItems();
			delay = 5;
		}

	}

	@Override
	protected void pulseRedStone() {
		if (rsMode == RedstoneMode.OnPulse)
			InputItems();
	}

	public void cycleOrientation() {
		// Steps through ordinals 0 to 5 and wraps 5 back to 0, so ForgeDirection.UNKNOWN (ordinal
		// 6) is never chosen.
		int o = 1 + orientation.ordinal();
		if (o >= 6)
			o = 0;
		orientation = ForgeDirection.getOrientation(o);
	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}

	@Override
	public boolean canConnect(ForgeDirection dir) {
		// Refuses only the orientation face, the same side that rendering and collision leave
		// without an arm.
		return dir.ordinal() != orientation.ordinal();
	}

	@Override
	public List getConfigurations() {
		List names = new ArrayList();
		names.add("RedstoneMode");
		names.add("StackMode");
		return names;
	}

	@Override
	public String nextConfiguration(String name) {
		// Advances the named mode with Platform.nextEnum, stores it and returns its new name;
		// unknown names throw.
		if (name.equals("RedstoneMode"))
			return (rsMode = (RedstoneMode) Platform.nextEnum(rsMode))
					.toString();

		if (name.equals("StackMode"))
			return (sMode = (StackMode) Platform.nextEnum(sMode)).toString();

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String setConfiguration(String name, String value) {
		// Returns the previous name; an unknown value makes valueOf throw before the field
		// changes.
		if (name.equals("RedstoneMode")) {
			String old = rsMode.toString();
			rsMode = RedstoneMode.valueOf(value);
			return old;
		}

		if (name.equals("StackMode")) {
			String old = sMode.toString();
			sMode = StackMode.valueOf(value);
			return old;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String getConfiguration(String name) {
		if (name.equals("RedstoneMode"))
			return rsMode.toString();

		if (name.equals("StackMode"))
			return sMode.toString();

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public List getConfiguationOptions(String name) {
		// Lists the enum constant names for the named setting, and throws when neither name
		// matches.
		Enum[] list = null;

		if (name.equals("RedstoneMode"))
			list = RedstoneMode.values();

		if (name.equals("StackMode"))
			list = StackMode.values();

		if (list != null) {
			List out = new ArrayList();

			for (Enum x : list)
				out.add(x.toString());

			return out;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public la getConfiguration() {
		return item;
	}
}
