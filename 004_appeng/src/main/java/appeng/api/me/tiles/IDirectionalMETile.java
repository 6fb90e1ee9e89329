/*
 * An ME tile that may refuse a network connection on some of its sides.
 */
package appeng.api.me.tiles;

import net.minecraftforge.common.ForgeDirection;

public interface IDirectionalMETile
{
	boolean canConnect(ForgeDirection dir);
}
