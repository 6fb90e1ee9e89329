// Stand-in for Minecraft 1.4.7's network manager (the connection a packet came through), written from the
// project's calls; in-process there is one per side.
package unnamed;

public class ce
{
	public final boolean toServer;

	public ce(boolean toServer)
	{
		this.toServer = toServer;
	}
}
