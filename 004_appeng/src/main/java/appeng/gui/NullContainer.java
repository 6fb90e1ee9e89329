package appeng.gui;

import unnamed.rq;

/**
 * A container no one sees, for crafting grids that are only filled and read.
 */
public class NullContainer extends rq
{
}
