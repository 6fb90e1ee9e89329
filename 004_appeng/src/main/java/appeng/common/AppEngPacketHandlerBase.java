package appeng.common;

/**
 * The packet ids on channel "AX2AppEng.net"; the first int of every packet. Both sides read these.
 */
public abstract class AppEngPacketHandlerBase
{
	public static final int PACKET_TILE = 1;
	public static final int PACKET_NMEIINV = 2;
	public static final int PACKET_ACTION_TILE = 3;
	public static final int PACKET_CONFIGURE_TILE = 4;
	public static final int PACKET_REQUEST = 5;
	public static final int PACKET_CLICK_CRAFTME = 6;
	public static final int PACKET_CLICK_SLOTCRAFT = 7;
	public static final int PACKET_CLICK_SLOTME = 8;
	public static final int PACKET_CHANGE_MB = 9;
	public static final int PACKET_ENCODE_PREFORMATTER = 10;
	public static final int PACKET_ENCODE_ASSEMBLER = 11;
}
