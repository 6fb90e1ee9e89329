package appeng.util;

import java.util.List;

import unnamed.aoe;
import unnamed.lq;
import unnamed.yc;

/**
 * A tile that is not a full block: the block asks it for its boxes.
 */
public interface ICustomCollision
{
	void addCollidingBlockToList(yc world, int x, int y, int z, aoe box, List list, lq entity);

	aoe getSelectedBoundingBoxFromPool(yc world, int x, int y, int z);
}
