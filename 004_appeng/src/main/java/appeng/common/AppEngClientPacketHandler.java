/*
 * The first int of each packet picks its kind. A tile packet carries three coordinates, then the
 * tile's own part, then the settings as the rest. A network inventory packet is read into the open
 * container's network view, which is then refreshed. An IOException ends the packet silently.
 */
package appeng.common;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.me.IMENetworkContainer;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import unnamed.any;
import unnamed.bq;
import unnamed.ca;
import unnamed.ce;
import unnamed.di;
import unnamed.qx;

/**
 * The client's end of the channel: tile descriptions and the network inventory the server sends.
 */
public final class AppEngClientPacketHandler extends AppEngPacketHandlerBase implements IPacketHandler {

	@Override
	public void onPacketData(ce manager, di packet, Player player) {
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(
				packet.c));
		qx p = (qx) player;

		try {
			// Both checks below test this one value, so at most one branch runs; any other type is
			// read and ignored.
			int packetType = stream.readInt();

			if (packetType == PACKET_TILE) {
				// The three coordinates are read from the stream in x, y, z order.
				any te = p.p.q(stream.readInt(), stream.readInt(), stream.readInt());

				// the tile's own part comes first, the settings are the rest of the packet.
				if (te instanceof IAppEngNetworkTile)
					((IAppEngNetworkTile) te).handleTilePacket(stream);

				if (te instanceof IConfigureableTile) {
					IConfigureableTile ct = (IConfigureableTile) te;
					// On a ByteArrayInputStream, available() is exactly the unread byte count, so
					// rest holds everything after the tile's own part.
					byte rest[] = new byte[stream.available()];
					stream.readFully(rest);
					bq c = ca.a(rest);

					// Each setting the tile lists is set from the value stored under that same
					// name in the decoded data.
					for (Object name : ct.getConfigurations())
						ct.setConfiguration((String) name, c.i((String) name));
				}
			}

			// Applied only while p.bL is an IMENetworkContainer; otherwise the inventory packet is
			// dropped.
			if (packetType == PACKET_NMEIINV && p.bL instanceof IMENetworkContainer) {
				IMENetworkContainer c = (IMENetworkContainer) p.bL;
				c.GetNetworkIME().readPacket(packet);
				// update runs after readPacket so the container refreshes from the contents just
				// read.
				c.update();
			}
		} catch (IOException e) {
		}
	}

}
