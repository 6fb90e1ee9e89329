package appeng.util;

/**
 * One request or answer passed between a computer and the programmable interface.
 */
public class PIThreadCommand
{
	public enum PACKETS
	{
		remoteItems, localItems, putItem, pullItem
	}

	public PACKETS Packet;
}
