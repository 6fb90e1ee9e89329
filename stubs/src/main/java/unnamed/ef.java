// Stand-in for Minecraft 1.4.7's packet, written from the project's calls.
package unnamed;

public abstract class ef
{
}
