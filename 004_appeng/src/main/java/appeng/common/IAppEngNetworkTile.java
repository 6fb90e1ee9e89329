package appeng.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A tile that sends its own state to the client in its description packet.
 */
public interface IAppEngNetworkTile
{
	void configureTilePacket(DataOutputStream data);

	void handleTilePacket(DataInputStream stream);
}
