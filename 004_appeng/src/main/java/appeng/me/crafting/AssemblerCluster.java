package appeng.me.crafting;

import appeng.api.TileRef;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.util.IAssemblerCluster;
import appeng.me.tile.TileAssembler;

import java.util.ArrayList;
import java.util.List;

/**
 * One complete assembler multiblock: its assemblers, in a fixed order for paging through them,
 * and how many accelerators it holds.
 */
public class AssemblerCluster implements IAssemblerCluster {

	public List<TileRef> Assemblers = new ArrayList<TileRef>();
	public int accelerators = 0;

	/**
	 * Null when the assembler is no longer there.
	 */
	@Override
	public TileAssembler getAssembler(int offset) {
		try {
			return (TileAssembler) Assemblers.get(offset).getTile();
		} catch (AppEngTileMissingException e) {
			return null;
		}
	}
}
