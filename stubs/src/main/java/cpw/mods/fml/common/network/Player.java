// Stand-in for FML's network player, written from the project's calls.
package cpw.mods.fml.common.network;

public interface Player
{
}
