// Stand-in for the core-mod hook points of Minecraft 1.4.7: the server's click, break and explosion paths
// call every CoreHook found on the class path (META-INF/services/standin.CoreHook), and a true answer
// cancels the action.
package standin;

import unnamed.iq;
import unnamed.yc;

public interface CoreHook
{
	boolean rightClick(iq player, int x, int y, int z);

	boolean leftClick(iq player, int x, int y, int z);

	boolean breakBlock(iq player, int x, int y, int z);

	boolean explode(yc world, int x, int y, int z);
}
