// Stand-in for Minecraft 1.4.7's custom-payload packet, written from the project's calls: a channel and its
// bytes.
package unnamed;

public class di extends ef
{
	public String a;
	//the bytes
	public byte[] c;
	//set on packets that describe a tile
	public boolean r;

	public di(String channel, byte[] data)
	{
		a = channel;
		c = data;
	}
}
