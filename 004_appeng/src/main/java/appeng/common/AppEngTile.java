/*
 * Base for the mod's tile entities, tracking a loaded state so that setup and teardown each run
 * once per load. The first g() call sets isLoaded and runs init. init joins the energy net through
 * AppEng.IC2Proxy when that exists, posts a grid load event for IGridTileEntity tiles and samples
 * redstone. w_, onChunkUnload and breakBlock each clear isLoaded and call terminate, and only
 * breakBlock also posts the grid unload event. The tile also saves the placing player's name under
 * "owner", builds its description packet from network and configuration data, and sends
 * client-side actions to the server.
 */
package appeng.common;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileLoadEvent;
import appeng.api.events.GridTileUnloadEvent;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.util.Platform;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

import unnamed.amq;
import unnamed.any;
import unnamed.bbb;
import unnamed.bq;
import unnamed.ca;
import unnamed.di;
import unnamed.ef;
import unnamed.iq;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;
import unnamed.ym;

public abstract class AppEngTile extends any {

	/**
	 * Set by the first g() call and cleared by w_, chunk unload or breakBlock. It stops init or
	 * terminate from running twice in a row.
	 */
	protected boolean isLoaded = false;
	private boolean hasRedstone = false;
	/**
	 * Stays empty until setOrientationBySide records a name or a saved tag is read.
	 */
	private String Owner = "";

	/**
	 * True until the first g() has run init.
	 */
	public boolean canUpdate() {
		return !isLoaded;
	}

	protected boolean getRedstoneState() {
		return hasRedstone;
	}

	protected void pulseRedStone() {

	}

	public void notifyNeightbors() {
		k.h(l, m, n,
				k.a(l, m, n));
	}

	@Override
	public void b(bq tag) {
		super.b(tag);
		tag.a("owner", Owner);
	}

	@Override
	public void a(bq tag) {
		super.a(tag);
		Owner = tag.i("owner");
	}

	private boolean isIndirectlyPowered(yc world, int x, int y, int z) {
		// True if world.l holds for any of the six neighbours, each checked with its own side
		// index, or for the block's own position with side 0.
		return world.l(x, y - 1, z, 0)
				|| world.l(x, y + 1, z, 1)
				|| world.l(x, y, z - 1, 2)
				|| world.l(x, y, z + 1, 3)
				|| world.l(x + 1, y, z, 5)
				|| world.l(x - 1, y, z, 4)
				|| world.l(x, y, z, 0);
	}

	public void onNeighborBlockChange() {
		boolean hadRedStone = hasRedstone;
		hasRedstone = isIndirectlyPowered(k, l, m, n);

		// The hooks run only when the powered state changes.
		if (hadRedStone != getRedstoneState()) {
			// After the flip, hadRedStone holds the new state, so pulseRedStone fires only on the
			// off-to-on edge. A change from false to true pulses and then calls onUpdateRedstone;
			// a change from true to false calls only onUpdateRedstone.
			hadRedStone = !hadRedStone;
			if (hadRedStone) {
				pulseRedStone();
			}
			onUpdateRedstone();
		}
	}

	public void onUpdateRedstone() {

	}

	public WorldCoord getLocation() {
		return new WorldCoord(l, m, n);
	}

	boolean onIC2ENet;

	public boolean isAddedToEnergyNet() {
		return onIC2ENet;
	}

	protected void init() {

		if (AppEng.IC2Proxy != null) {
			AppEng.IC2Proxy.addToEnergyNet(this);
			onIC2ENet = true;
		}

		if (this instanceof IGridTileEntity)
			MinecraftForge.EVENT_BUS.post(new GridTileLoadEvent(k,
					getLocation()));
		// Runs once per load from g(). Redstone is sampled here so that a tile placed next to
		// power starts with the right state.
		this.onNeighborBlockChange();
		k.z(l, m, n);
	}

	protected void terminate() {
		// Leaves the energy net only if init joined it and the proxy still exists. The flag is
		// then cleared, so a second terminate does nothing.
		if (onIC2ENet) {
			if (AppEng.IC2Proxy != null) {
				AppEng.IC2Proxy.removeFromEnergyNet(this);
				onIC2ENet = false;
			}
		}
	}

	@Override
	public void g() {
		super.g();
		if (isLoaded == false) {
			isLoaded = true;
			init();
		}
	}

	public void markForUpdate() {
		k.i(l, m, n);
	}

	public boolean renderWorldBlock(ym world, int x, int y, int z,
			amq block, int modelId, bbb renderer) {
		return defaultRenderWorldBlock(world, x, y, z, block, modelId, renderer);
	}

	public static boolean defaultRenderWorldBlock(ym world, int x,
			int y, int z, amq block, int modelId, bbb renderer) {
		block.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		renderer.a(block);
		renderer.q(block, x, y, z);
		return true;
	}

	@Override
	public void w_() {
		super.w_();
		if (isLoaded) {
			isLoaded = false;
			terminate();
		}
	}

	@Override
	public void onChunkUnload() {
		super.onChunkUnload();
		if (isLoaded) {
			isLoaded = false;
			terminate();
		}
	}

	void breakBlock(yc world, int x, int y, int z) {
		// Unlike w_ and chunk unload, breaking also posts GridTileUnloadEvent for grid tiles, but
		// only while the tile is still loaded.
		if (isLoaded) {
			isLoaded = false;
			terminate();

			if (this instanceof IGridTileEntity)
				MinecraftForge.EVENT_BUS.post(new GridTileUnloadEvent(k,
						getLocation()));
		}
	}

	public boolean getDrops(yc world, int x, int y, int z, List drops) {
		return false;
	}

	public void placedBy(md entityliving) {

	}

	public abstract int getBlockTextureFromSide(int side);

	public di getDescriptionPacket() {
		// The packet is built only on the server and only for configurable or network tiles.
		// Otherwise, or if an unexpected exception occurs, null is returned.
		if ((this instanceof IConfigureableTile || (this instanceof IAppEngNetworkTile))
				&& Platform.isServer()) {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream data = new DataOutputStream(bytes);
				try {
					// The layout is PACKET_TILE, x, y, z, then the network-tile data, then the
					// bytes ca.a makes from a tag that maps each getConfigurations name to its
					// value.
					data.writeInt(AppEngClientPacketHandler.PACKET_TILE);
					data.writeInt(l);
					data.writeInt(m);
					data.writeInt(n);

					if (this instanceof IAppEngNetworkTile)
						((IAppEngNetworkTile) this).configureTilePacket(data);

					if (this instanceof IConfigureableTile) {
						List conf = ((IConfigureableTile) this)
								.getConfigurations();
						bq c = new bq();

						for (Object x : conf) {
							String str = (String) x;
							c.a(str, ((IConfigureableTile) this)
									.getConfiguration(str));
						}

						byte cs[] = ca.a(c);

						data.write(cs);
					}

				} catch (IOException e) {
				}

				// An IOException thrown midway is swallowed above, so the packet still holds
				// whatever had been written.
				di packet = new di("AX2AppEng.net",
						bytes.toByteArray());
				packet.r = true;
				return packet;
			} catch (Exception err) {
				FMLLog.severe("[AppEng] Recovered from possible crash in descritibe packet generation.");
				err.printStackTrace();
			}
		}
		return null;
	}

	public boolean isBlockNormalCube() {
		return true;
	}

	public void setOrientationBySide(qx player, int side, float hitX,
			float hitY, float hitZ) {
		// Records the player's an() as Owner.
		Owner = player.an();
	}

	public int getLightOpacity() {
		return 255;
	}

	public int getLightValue() {
		return 0;
	}

	public boolean isProvidingWeakPower(int side) {
		return false;
	}

	public boolean isProvidingStrongPower(int side) {
		return false;
	}

	public void actionHandler(iq pmp, DataInputStream stream) {

	}

	public void sendAction(ByteArrayOutputStream msg) {
		// Runs only on the client. msg is written after a PACKET_ACTION_TILE header and the tile
		// coordinates, which is the layout the server handler reads before calling actionHandler.
		// Any failure is dropped silently.
		if (Platform.isClient()) {
			try {

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream data = new DataOutputStream(bytes);
				data.writeInt(AppEngClientPacketHandler.PACKET_ACTION_TILE);
				data.writeInt(l);
				data.writeInt(m);
				data.writeInt(n);

				data.write(msg.toByteArray());

				di packet = new di("AX2AppEng.net",
						bytes.toByteArray());
				packet.r = false;

				PacketDispatcher.sendPacketToServer(packet);
			} catch (Exception error) {

			}
		}

	}

	@Override
	public ef l() {
		// l() returns the same description packet.
		return getDescriptionPacket();
	}

}
