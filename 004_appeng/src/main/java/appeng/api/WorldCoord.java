package appeng.api;

import net.minecraftforge.common.ForgeDirection;

public class WorldCoord
{
	public int x;
	public int y;
	public int z;

	public WorldCoord(int _x, int _y, int _z)
	{
		x = _x;
		y = _y;
		z = _z;
	}

	/**
	 * Moves this coordinate, and returns it, so the result may be kept or dropped.
	 */
	public WorldCoord add(ForgeDirection dir, int length)
	{
		x += dir.offsetX * length;
		y += dir.offsetY * length;
		z += dir.offsetZ * length;
		return this;
	}

	/**
	 * The side of this coordinate that the other one touches, UNKNOWN when they are not neighbours.
	 */
	public ForgeDirection DirectionTo(WorldCoord loc)
	{
		for (ForgeDirection dir : ForgeDirection.values())
		{
			if ( dir != ForgeDirection.UNKNOWN && x + dir.offsetX == loc.x && y + dir.offsetY == loc.y && z + dir.offsetZ == loc.z )
				return dir;
		}
		return ForgeDirection.UNKNOWN;
	}

	/**
	 * One text per spot; grid enumeration keys its visited set by it.
	 */
	@Override
	public String toString()
	{
		return "x" + x + "y" + y + "z" + z;
	}
}
