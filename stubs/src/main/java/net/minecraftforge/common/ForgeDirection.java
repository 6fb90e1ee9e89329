// Stand-in for Forge's direction, written from the project's calls: the six sides in side order (0 down,
// 1 up, 2 north, 3 south, 4 west, 5 east) with their offsets, then UNKNOWN.
package net.minecraftforge.common;

public enum ForgeDirection
{
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	private ForgeDirection(int x, int y, int z)
	{
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	//the side of this number, UNKNOWN outside 0-5
	public static ForgeDirection getOrientation(int side)
	{
		return side >= 0 && side < 6 ? values()[side] : UNKNOWN;
	}

	public ForgeDirection getOpposite()
	{
		return this == UNKNOWN ? UNKNOWN : values()[ordinal() ^ 1];
	}
}
