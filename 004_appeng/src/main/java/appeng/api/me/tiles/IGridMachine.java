/*
 * A grid tile that reports how much power it drains from the network each tick.
 */
package appeng.api.me.tiles;

public interface IGridMachine extends IGridTileEntity
{
	int getPowerDrainPerTick();
}
