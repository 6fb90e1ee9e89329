/*
 * Compares how many of one item type the attached grid's cell array holds against a configured
 * threshold, and emits redstone according to that result and a two-value mode. The server tick (g)
 * re-samples at most once every 21 powered ticks and only marks for update and notifies neighbours
 * when the result flips. The state reaches clients through configureTilePacket and
 * handleTilePacket, and is saved through the tag write/read pair b and a. The same side rule runs
 * through connection, cable drawing, collision and the selection box: the side named by
 * orientation never gets a cable arm, while its opposite is the side that carries the output. The
 * torch is modelled pointing up and rotated to face orientation.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngMultiBlock;
import appeng.common.IAppEngNetworkTile;
import appeng.util.IConfigEnum;
import appeng.util.ICustomCollision;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.any;
import unnamed.aoe;
import unnamed.baz;
import unnamed.bbb;
import unnamed.bq;
import unnamed.iq;
import unnamed.la;
import unnamed.lq;
import unnamed.qx;
import unnamed.yc;
import unnamed.ym;

public class TileLevelEmitter extends TileME implements ITileIOCable,
		IConfigureableTile, IDirectionalMETile, IAppEngNetworkTile,
		IGridMachine, IColoredMETile, ICustomCollision {

	/**
	 * Defaults to UP. It is excluded from connections, and its opposite is the one side, besides
	 * -1, that isProvidingWeakPower answers for.
	 */
	ForgeDirection orientation = ForgeDirection.UP;
	int color = 0;
	/**
	 * Counts down once per powered server tick and is reset to 20 after each sample; while no grid
	 * or filter item is present it keeps falling below zero.
	 */
	int delay = 0;

	/**
	 * Threshold for the count. Loading from a tag raises it to at least 1, but handleTilePacket
	 * and actionHandler store whatever int they read.
	 */
	public int configuredLimit = 1;

	/**
	 * True when the last sample found at least configuredLimit items; the output combines it with
	 * rsMode.
	 */
	boolean currentState;

	/**
	 * WhenOn emits while the threshold is met and WhenOff while it is not; e.g. currentState false
	 * with WhenOff gives an active output.
	 */
	enum RedstoneMode implements IConfigEnum {
		WhenOff, WhenOn;

		public IConfigEnum[] getValues() {
			return RedstoneMode.values();
		}
	}

	/**
	 * One-slot inventory whose stack picks the item type to count; sampling is skipped while the
	 * slot is empty.
	 */
	public AppEngInternalInventory item;
	RedstoneMode rsMode = RedstoneMode.WhenOn;

	/**
	 * Orientation follows the clicked side, and the colour is copied from the tile one step
	 * against that direction; a tile that isn't coloured leaves color unchanged.
	 */
	@Override
	public void setOrientationBySide(qx player, int side, float hitX, float hitY, float hitZ) {
		super.setOrientationBySide(player, side, hitX, hitY, hitZ);

		orientation = ForgeDirection.getOrientation(side);
		WorldCoord pos = new WorldCoord( l, m, n);
		pos.add(orientation, -1);
		any tile = k.q(pos.x, pos.y, pos.z);
		if (tile instanceof IColoredMETile)
			color = ((IColoredMETile) tile).getColor();
	}

	public TileLevelEmitter() {
		item = new AppEngInternalInventory(this, 1);
	}

	@Override
	public void setPowerStatus(boolean power) {
		super.setPowerStatus(power);
	}

	@Override
	public int getLightOpacity() {
		return 1;
	}

	/**
	 * A directional neighbour must accept the side facing us, and a coloured neighbour must match
	 * color exactly; otherwise any TileME connects.
	 */
	public boolean connectsTo(ym world, int x, int y, int z) {
		any tile = world.q(x, y, z);
		ForgeDirection directionTo = getLocation().DirectionTo(new WorldCoord( x, y, z));

		if (tile instanceof IDirectionalMETile) {
			IDirectionalMETile dmet = (IDirectionalMETile) tile;
			if (!dmet.canConnect(directionTo.getOpposite()))
				return false;
		}

		if (tile instanceof IColoredMETile)
			return ((IColoredMETile) tile).getColor() == getColor();

		return tile instanceof TileME;
	}

	/**
	 * Draws an optional centre cube of half-size thickness, then one arm per connecting neighbour,
	 * except toward orientation, reaching from the block face to thickness + pull from the centre.
	 * E.g. thickness 0.18, pull 0.06: the west arm spans x 0 to 0.26.
	 */
	public void renderCableAt(double thickness, ym world, int x, int y, int z,
			amq block, int modelId, bbb renderer, int texture,
			boolean center, double pull) {
		renderer.d = texture;

		if (center) {
			renderer.a(0.5 - thickness, 0.5 - thickness, 0.5 - thickness, 0.5
					+ thickness, 0.5 + thickness, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		if (connectsTo(world, x - 1, y, z)
				&& orientation != ForgeDirection.WEST) {
			renderer.a(0, 0.5 - thickness, 0.5 - thickness, 0.5 - thickness
					- pull, 0.5 + thickness, 0.5 + thickness);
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
			renderer.a(0.5 - thickness, 0.5 - thickness, 0.0, 0.5 + thickness,
					0.5 + thickness, 0.5 - thickness - pull);
			renderer.q(block, x, y, z);
		}
		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			renderer.a(0.5 - thickness, 0.5 - thickness, 0.5 + thickness + pull,
					0.5 + thickness, 0.5 + thickness, 1.0);
			renderer.q(block, x, y, z);
		}
		if (connectsTo(world, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN) {
			renderer.a(0.5 - thickness, 0, 0.5 - thickness, 0.5 + thickness,
					0.5 - thickness - pull, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}
		if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
			renderer.a(0.5 - thickness, 0.5 + thickness + pull,
					0.5 - thickness, 0.5 + thickness, 1, 0.5 + thickness);
			renderer.q(block, x, y, z);
		}

		renderer.d = -1;
	}

	/**
	 * Rotates a vertex about the centre set by renderTorchAtAngle so the upright torch points
	 * along orientation. E.g. EAST: relative (0,1,0) becomes x=1, y=0, i.e. up turns to +x; DOWN
	 * negates y and z.
	 */
	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		baz tessellator = baz.a;

		x -= cenx;
		y -= ceny;
		z -= cenz;

		if (orientation == ForgeDirection.DOWN) {
			y = -y;
			z = -z;
		}

		if (orientation == ForgeDirection.EAST) {
			double tmp = x;
			x = y;
			y = tmp;
			y = -y;
		}

		if (orientation == ForgeDirection.WEST) {
			double tmp = x;
			x = -y;
			y = tmp;
		}

		if (orientation == ForgeDirection.SOUTH) {
			double tmp = z;
			z = y;
			y = tmp;
			y = -y;
		}

		if (orientation == ForgeDirection.NORTH) {
			double tmp = z;
			z = -y;
			y = tmp;
		}

		x += cenx;
		y += ceny;
		z += cenz;

		tessellator.a(x, y, z, u, v);
	}

	/**
	 * Rotation centre; renderTorchAtAngle must set it before any addVertexWithUV call.
	 */
	double cenx, ceny, cenz;

	/**
	 * Index 34 when the output is active and 50 otherwise. Both share column 2 of the 16-wide
	 * grid: 34 gives texX 32, texY 32; 50 gives texX 32, texY 48. leanX and leanZ stay 0, so the
	 * torch is drawn straight, with its base 0.4 above posY.
	 */
	public void renderTorchAtAngle(double posX, double posY, double posZ) {
		int textureIndex = 34 + (((currentState) ? rsMode == RedstoneMode.WhenOn
				: rsMode == RedstoneMode.WhenOff) ? 0 : 16);
		cenx = posX + 0.5f;
		ceny = posY + 0.5f;
		cenz = posZ + 0.5f;

		posY += 0.4;

		double leanX = 0;
		double leanZ = 0;

		int texX = (textureIndex & 0xf) << 4;
		int texY = textureIndex & 0xf0;
		float uMin = texX / 256.0f;
		float uMax = (texX + 15.99f) / 256.0f;
		float vMin = texY / 256.0f;
		float vMax = (texY + 15.99f) / 256.0f;
		double capUMin = 0.02734375D;
		double capVMin = 0.0234375D;
		double capUMax = 0.03515625D;
		double capVMax = 0.03125D;
		double u1;
		double u2;
		double v1;
		double v2;
		posX += 0.5f;
		posZ += 0.5f;
		double xMin = posX - 0.5D;
		double xMax = posX + 0.5D;
		double zMin = posZ - 0.5D;
		double zMax = posZ + 0.5D;
		double halfWidth = 0.0625D;
		double capHeight = 0.625D;
		double vT = 0.0D;
		float vTOff = 0.0f;
		// the unlit torch texture sits lower in the atlas
		if (textureIndex > 34) {
			// For index 50 the cap drops by 1/16 and its v shifts by 1/256.
			vT += 1 / 16.0D;
			vTOff += 1 / 256.0f;
		}
		// Top cap quad at capHeight above the base, sampling a small patch offset inside the cell.
		addVertexWithUV(posX + leanX * (1.0D - capHeight) - halfWidth, posY + capHeight - vT, posZ
				+ leanZ * (1.0D - capHeight) - halfWidth, uMin + capUMin, vMin + capVMin + vTOff);
		addVertexWithUV(posX + leanX * (1.0D - capHeight) - halfWidth, posY + capHeight - vT, posZ
				+ leanZ * (1.0D - capHeight) + halfWidth, uMin + capUMin, vMin + capVMax + vTOff);
		addVertexWithUV(posX + leanX * (1.0D - capHeight) + halfWidth, posY + capHeight - vT, posZ
				+ leanZ * (1.0D - capHeight) + halfWidth, uMin + capUMax, vMin + capVMax + vTOff);
		addVertexWithUV(posX + leanX * (1.0D - capHeight) + halfWidth, posY + capHeight - vT, posZ
				+ leanZ * (1.0D - capHeight) - halfWidth, uMin + capUMax, vMin + capVMin + vTOff);
		// Bottom quad at the base height, sampling another small patch of the cell.
		u1 = uMin + 0.02734375D;
		u2 = uMin + 0.03515625D;
		v1 = vMin + 0.05078125D;
		v2 = vMin + 0.05859375D;
		addVertexWithUV(posX + halfWidth + leanX, posY + 0.0D, posZ - halfWidth + leanZ, u2,
				v1);
		addVertexWithUV(posX + halfWidth + leanX, posY + 0.0D, posZ + halfWidth + leanZ, u2,
				v2);
		addVertexWithUV(posX - halfWidth + leanX, posY + 0.0D, posZ + halfWidth + leanZ, u1,
				v2);
		addVertexWithUV(posX - halfWidth + leanX, posY + 0.0D, posZ - halfWidth + leanZ, u1,
				v1);
		// Four side quads use the whole cell; each spans the full block width but sits halfWidth
		// off the centre line, two on the z axis and two on the x axis.
		u1 = uMin;
		u2 = uMax;
		v1 = vMin;
		v2 = vMax;
		addVertexWithUV(posX - halfWidth, posY + 1.0D, zMin, u1, v1);
		addVertexWithUV(posX - halfWidth + leanX, posY + 0.0D, zMin + leanZ, u1,
				v2);
		addVertexWithUV(posX - halfWidth + leanX, posY + 0.0D, zMax + leanZ, u2,
				v2);
		addVertexWithUV(posX - halfWidth, posY + 1.0D, zMax, u2, v1);
		addVertexWithUV(posX + halfWidth, posY + 1.0D, zMax, u1, v1);
		addVertexWithUV(posX + halfWidth + leanX, posY + 0.0D, zMax + leanZ, u1,
				v2);
		addVertexWithUV(posX + halfWidth + leanX, posY + 0.0D, zMin + leanZ, u2,
				v2);
		addVertexWithUV(posX + halfWidth, posY + 1.0D, zMin, u2, v1);
		addVertexWithUV(xMin, posY + 1.0D, posZ + halfWidth, u1, v1);
		addVertexWithUV(xMin + leanX, posY + 0.0D, posZ + halfWidth + leanZ, u1,
				v2);
		addVertexWithUV(xMax + leanX, posY + 0.0D, posZ + halfWidth + leanZ, u2,
				v2);
		addVertexWithUV(xMax, posY + 1.0D, posZ + halfWidth, u2, v1);
		addVertexWithUV(xMax, posY + 1.0D, posZ - halfWidth, u1, v1);
		addVertexWithUV(xMax + leanX, posY + 0.0D, posZ - halfWidth + leanZ, u1,
				v2);
		addVertexWithUV(xMin + leanX, posY + 0.0D, posZ - halfWidth + leanZ, u2,
				v2);
		addVertexWithUV(xMin, posY + 1.0D, posZ - halfWidth, u2, v1);
	}

	/**
	 * Draws the core in the lit colour texture chosen by color, then texture 17 arms twice: once
	 * without the centre at pull 0.06 and once with the centre at pull 0.07. The torch is drawn
	 * last.
	 */
	@Override
	public boolean renderWorldBlock(ym world, int x, int y, int z,
			amq block, int modelId, bbb renderer) {
		renderer.f = true;
		int cableColor = cableColorTexturesLit[color];

		renderCableAt(0.11, world, x, y, z, block, modelId, renderer, cableColor, true,
				0d);
		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, 17,
				false, 0.06d);
		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, 17, true,
				0.07d);

		baz tess = baz.a;
		tess.c(block.e(world, x, y, z));
		tess.a(1.0F, 1.0F, 1.0F);

		renderTorchAtAngle(x, y, z);

		renderer.f = false;
		return true;
	}

	/**
	 * A colour outside cableColorTexturesLit is ignored, a limit below 1 becomes 1, and an unknown
	 * mode name falls back to WhenOn.
	 */
	@Override
	public void a(bq tag) {
		super.a(tag);

		int storedColor = tag.c("co");
		if (storedColor >= 0 && storedColor < cableColorTexturesLit.length)
			color = storedColor;
		orientation = ForgeDirection.getOrientation(tag.c("ori"));
		item.readFromNBT(tag.l("it"));

		configuredLimit = tag.e("configuredLimit");
		currentState = tag.n("currentState");
		if (configuredLimit < 1)
			configuredLimit = 1;
		try {
			rsMode = RedstoneMode.valueOf(tag.i("rsMode"));
		} catch (IllegalArgumentException err) {
			rsMode = RedstoneMode.WhenOn;
		}

	}

	/**
	 * Colour and orientation ordinal go out as bytes and rsMode as its name, matching valueOf on
	 * load; a null item still writes an empty "it" compound.
	 */
	@Override
	public void b(bq tag) {
		super.b(tag);
		tag.a("co", (byte) color);
		tag.a("ori", (byte) orientation.ordinal());
		tag.a("rsMode", rsMode.toString());
		tag.a("configuredLimit", configuredLimit);
		tag.a("currentState", currentState);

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

	/**
	 * Each configureCollidingBlockToList call follows a multiBlock.a call giving that piece's
	 * corners: first the centre cube 0.32 to 0.68, then, per connected side other than
	 * orientation, that cube stretched to 0 or 1 on the matching axis. It ends by passing the full
	 * 0 to 1 cube.
	 */
	@Override
	public void addCollidingBlockToList(yc world, int x, int y, int z,
			aoe axisalignedbb, List arraylist,
			lq entity) {
		float minPos = 0.32f, maxPos = 0.68f;

		AppEngMultiBlock multiBlock = (AppEngMultiBlock) q();

		multiBlock.a(minPos, minPos, minPos, maxPos, maxPos, maxPos);
		multiBlock.configureCollidingBlockToList(world, x, y, z, axisalignedbb,
				arraylist, entity);

		if (connectsTo(world, x - 1, y, z)
				&& orientation != ForgeDirection.WEST) {
			multiBlock.a(0, minPos, minPos, maxPos, maxPos, maxPos);
			multiBlock.configureCollidingBlockToList(world, x, y, z,
					axisalignedbb, arraylist, entity);
		}
		if (connectsTo(world, x + 1, y, z)
				&& orientation != ForgeDirection.EAST) {
			multiBlock.a(minPos, minPos, minPos, 1, maxPos, maxPos);
			multiBlock.configureCollidingBlockToList(world, x, y, z,
					axisalignedbb, arraylist, entity);
		}
		if (connectsTo(world, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN) {
			multiBlock.a(minPos, 0, minPos, maxPos, maxPos, maxPos);
			multiBlock.configureCollidingBlockToList(world, x, y, z,
					axisalignedbb, arraylist, entity);
		}
		if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
			multiBlock.a(minPos, minPos, minPos, maxPos, 1, maxPos);
			multiBlock.configureCollidingBlockToList(world, x, y, z,
					axisalignedbb, arraylist, entity);
		}
		if (connectsTo(world, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH) {
			multiBlock.a(minPos, minPos, 0, maxPos, maxPos, maxPos);
			multiBlock.configureCollidingBlockToList(world, x, y, z,
					axisalignedbb, arraylist, entity);
		}
		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH) {
			multiBlock.a(minPos, minPos, minPos, maxPos, maxPos, 1);
			multiBlock.configureCollidingBlockToList(world, x, y, z,
					axisalignedbb, arraylist, entity);
		}

		multiBlock.a(0, 0, 0, 1, 1, 1);
	}

	/**
	 * Starts at 0.25 to 0.75 on each axis and stretches each connected side other than orientation
	 * to the block face. E.g. cables east and west give x 0 to 1, with y and z 0.25 to 0.75.
	 */
	@Override
	public aoe getSelectedBoundingBoxFromPool(yc world, int x, int y,
			int z) {
		float thickness = 0.25F;

		float xminPos = 0.5f - thickness, xmaxPos = 0.5f + thickness;
		float yminPos = 0.5f - thickness, ymaxPos = 0.5f + thickness;
		float zminPos = 0.5f - thickness, zmaxPos = 0.5f + thickness;

		if (connectsTo(world, x - 1, y, z)
				&& orientation != ForgeDirection.WEST)
			xminPos = 0;
		if (connectsTo(world, x + 1, y, z)
				&& orientation != ForgeDirection.EAST)
			xmaxPos = 1;

		if (connectsTo(world, x, y - 1, z)
				&& orientation != ForgeDirection.DOWN)
			yminPos = 0;
		if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP)
			ymaxPos = 1;

		if (connectsTo(world, x, y, z - 1)
				&& orientation != ForgeDirection.NORTH)
			zminPos = 0;
		if (connectsTo(world, x, y, z + 1)
				&& orientation != ForgeDirection.SOUTH)
			zmaxPos = 1;

		return aoe.a(xminPos, yminPos, zminPos, xmaxPos,
				ymaxPos, zmaxPos);
	}

	@Override
	public void setColor(int offset) {
		color = offset;
	}

	@Override
	public int getColor() {
		return color;
	}

	/**
	 * Fields must be read in exactly the order configureTilePacket writes them. An out-of-range
	 * colour or mode ordinal keeps the old value. On IOException, fields read before the failure
	 * stay applied and markForUpdate is skipped.
	 */
	@Override
	public void handleTilePacket(DataInputStream stream) {
		try {

			orientation = ForgeDirection.getOrientation(stream.readByte());
			int newColor = stream.readByte();
			if (newColor >= 0 && newColor < cableColorTexturesLit.length)
				color = newColor;
			configuredLimit = stream.readInt();
			currentState = stream.readBoolean();
			int mode = stream.readInt();
			RedstoneMode[] modes = RedstoneMode.values();
			if (mode >= 0 && mode < modes.length)
				rsMode = modes[mode];

		} catch (IOException e) {
			return;
		}

		markForUpdate();
	}

	/**
	 * The byte, byte, int, boolean, int order is the contract with handleTilePacket; a write
	 * failure is silently dropped.
	 */
	@Override
	public void configureTilePacket(DataOutputStream data) {
		try {

			data.writeByte((byte) orientation.ordinal());
			data.writeByte((byte) color);
			data.writeInt(configuredLimit);
			data.writeBoolean(currentState);
			data.writeInt(rsMode.ordinal());

		} catch (IOException e) {
		}
	}

	/**
	 * Runs only on the server while powered. delay-- is evaluated first, so it counts down on
	 * every such tick: after a sample sets 20, the ticks seeing 20 down to 1 are skipped and the
	 * 21st samples again.
	 */
	@Override
	public void g() {
		super.g();

		if (Platform.isClient())
			return;

		if (!hasPower)
			return;

		boolean oldState = currentState;
		if (delay-- <= 0 && getGrid() != null && item.a(0) != null) {
			// Cleared first, so a grid without a cell array reads as below threshold.
			currentState = false;

			IMEInventory inv = getGrid().getCellArray();
			
			if (inv != null)
				currentState = inv.countOfItemType(item.a(0)) >= configuredLimit;

			delay = 20;
		}

		// Only a change pushes an update and notifies neighbours, so steady ticks cost nothing.
		if (currentState != oldState) {
			markForUpdate();
			notifyNeightbors();
		}
	}

	/**
	 * Side -1 and the side opposite orientation both get the mode-adjusted state; every other side
	 * gets false.
	 */
	@Override
	public boolean isProvidingWeakPower(int side) {
		if (orientation.getOpposite().ordinal() == side)
			return currentState ? rsMode == RedstoneMode.WhenOn
					: rsMode == RedstoneMode.WhenOff;
		if (side == -1)
			return currentState ? rsMode == RedstoneMode.WhenOn
					: rsMode == RedstoneMode.WhenOff;
		return false;
	}

	/**
	 * Steps through ordinals 0 to 5 and wraps, so it never reaches ForgeDirection.UNKNOWN.
	 */
	public void cycleOrientation() {
		int newOrdinal = 1 + orientation.ordinal();
		if (newOrdinal >= 6)
			newOrdinal = 0;
		orientation = ForgeDirection.getOrientation(newOrdinal);
	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}

	/**
	 * Only the orientation side refuses a connection.
	 */
	@Override
	public boolean canConnect(ForgeDirection dir) {
		return dir.ordinal() != orientation.ordinal();
	}

	/**
	 * "RedstoneMode" is the only key; every config method throws IllegalArgumentException for any
	 * other name.
	 */
	@Override
	public List getConfigurations() {
		List list = new ArrayList();
		list.add("RedstoneMode");
		return list;
	}

	/**
	 * Advances rsMode with Platform.nextEnum and returns the new name.
	 */
	@Override
	public String nextConfiguration(String name) {
		if (name.equals("RedstoneMode")) {
			rsMode = (TileLevelEmitter.RedstoneMode) Platform.nextEnum(rsMode);
			return rsMode.toString();
		}
		throw new IllegalArgumentException("Invalid Config name.");
	}

	/**
	 * Returns the previous name. valueOf throws for an unknown value before rsMode is assigned, so
	 * the mode stays unchanged.
	 */
	@Override
	public String setConfiguration(String name, String value) {
		if (name.equals("RedstoneMode")) {
			String old = rsMode.toString();
			rsMode = RedstoneMode.valueOf(value);
			notifyNeightbors();
			return old;
		}
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String getConfiguration(String name) {
		if (name.equals("RedstoneMode"))
			return rsMode.toString();
		throw new IllegalArgumentException("Invalid Config name.");
	}

	/**
	 * Returns both mode names in declaration order: WhenOff, then WhenOn.
	 */
	@Override
	public List getConfiguationOptions(String name) {
		Enum[] list = null;
		if (name.equals("RedstoneMode"))
			list = RedstoneMode.values();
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

	/**
	 * Takes one int from the stream as the new limit and pushes it to clients; if the read fails,
	 * nothing changes.
	 */
	@Override
	public void actionHandler(iq player, DataInputStream stream) {
		try {
			configuredLimit = stream.readInt();
			markForUpdate();
		} catch (IOException e) {
		}
	}

}
