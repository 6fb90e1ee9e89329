// Stand-in for Minecraft 1.4.7's chunk provider (passed to world generators), written from the project's calls.
package unnamed;

public interface zw
{
}
