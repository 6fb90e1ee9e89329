package appeng.api.me.tiles;

import appeng.api.WorldCoord;
import appeng.api.me.util.IGridInterface;

/**
 * A tile that joins an ME network; the grid enumeration hands it its grid and power.
 */
public interface IGridTileEntity
{
	WorldCoord getLocation();

	boolean isPowered();

	void setPowerStatus(boolean hasPower);

	IGridInterface getGrid();

	void setGrid(IGridInterface gi);
}
