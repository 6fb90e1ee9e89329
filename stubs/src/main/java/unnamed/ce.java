// Stand-in for Minecraft 1.4.7's network manager (the connection a packet came through), written from the
// project's calls; in-process one serves both sides.
package unnamed;

public class ce
{
}
