// Stand-in for FML's connection handler, written from the project's calls.
package cpw.mods.fml.common.network;

public interface IConnectionHandler
{
	//called when a player joins
	void playerLoggedIn(Player player);
}
