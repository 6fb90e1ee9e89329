// Stand-in for FML's GUI handler, written from the project's calls: the server container and the client GUI
// of a GUI id.
package cpw.mods.fml.common.network;

import unnamed.qx;
import unnamed.yc;

public interface IGuiHandler
{
	Object getServerGuiElement(int id, qx player, yc world, int x, int y, int z);

	Object getClientGuiElement(int id, qx player, yc world, int x, int y, int z);
}
