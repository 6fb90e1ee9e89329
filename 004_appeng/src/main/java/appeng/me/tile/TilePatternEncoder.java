package appeng.me.tile;

import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTile;

import java.util.List;

import unnamed.bq;
import unnamed.yc;

/**
 * Holds the pattern being encoded. The recipe is laid out in the GUI only, with copies of items,
 * so it is neither kept nor dropped.
 */
public class TilePatternEncoder extends AppEngTile {

	public AppEngInternalInventory patternInput = new AppEngInternalInventory(this, 1);

	@Override
	public boolean getDrops(yc w, int x, int y, int z, List drops) {
		if (patternInput.a(0) != null) {
			drops.add(patternInput.a(0));
			patternInput.a(0, null);
		}
		return true;
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		if (side == 0)
			return 0;
		if (side == 1)
			return 16;
		return 5;
	}

	@Override
	public void a(bq tagCompound) {
		super.a(tagCompound);
		patternInput.readFromNBT(tagCompound.l("pattern"));
	}

	@Override
	public void b(bq tagCompound) {
		super.b(tagCompound);

		bq tag = new bq();
		patternInput.writeToNBT(tag);
		tagCompound.a("pattern", tag);
	}

}
