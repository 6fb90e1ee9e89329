/*
 * Steps a named setting through the tile's own nextConfiguration, then sends the name and the
 * value it got to the server. The tile must also be an any, because its fields l, m and n go into
 * the packet.
 */
package appeng.util;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.common.AppEngPacketHandlerBase;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.any;
import unnamed.di;

/**
 * Changes a tile's setting from its GUI: here at once, and on the server through a packet.
 */
public class ConfigureableTileUtil
{
	IConfigureableTile ct;

	public ConfigureableTileUtil(IConfigureableTile _ct)
	{
		ct = _ct;
	}

	public String nextConfiguration(String name)
	{
		String value = ct.nextConfiguration( name );
		any te = (any) ct;

		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream( bytes );
			byte bn[] = name.getBytes( "UTF8" );
			byte bv[] = value.getBytes( "UTF8" );

			// Layout: packet id, l, m, n, the two byte lengths, then the name bytes and the value
			// bytes, so a reader can split the strings by length.
			data.writeInt( AppEngPacketHandlerBase.PACKET_CONFIGURE_TILE );
			data.writeInt( te.l );
			data.writeInt( te.m );
			data.writeInt( te.n );
			data.writeInt( bn.length );
			data.writeInt( bv.length );
			data.write( bn );
			data.write( bv );

			di packet = new di( "AX2AppEng.net", bytes.toByteArray() );
			packet.r = false;
			PacketDispatcher.sendPacketToServer( packet );
		}
		catch (IOException e)
		{
		}

		// The value is returned even when building the packet throws, because the IOException is
		// caught.
		return value;
	}
}
