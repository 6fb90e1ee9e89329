package alsavio.core.tool;

import java.io.Serializable;

import unnamed.lq;

/**
 * A block position: x and y are the horizontal axes (Minecraft's x and z), height is the vertical one.
 */
public class Location implements Serializable
{
	public int x;
	public int y;
	public int height;
	public int dimension;

	public Location(int x, int y, int height, int dimension)
	{
		this.x = x;
		this.y = y;
		this.height = height;
		this.dimension = dimension;
	}

	/**
	 * The block the entity stands in.
	 */
	public Location(lq entity)
	{
		this((int) Math.floor(entity.t), (int) Math.floor(entity.v), (int) Math.floor(entity.u), entity.aq);
	}

	/**
	 * Reads the form toString writes.
	 */
	public Location(String text)
	{
		String[] part = text.split(",");
		this.x = Integer.parseInt(part[0].trim());
		this.y = Integer.parseInt(part[1].trim());
		this.height = Integer.parseInt(part[2].trim());
		this.dimension = Integer.parseInt(part[3].trim());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Location))
		return false;
		Location other = (Location) obj;
		return x == other.x && y == other.y && height == other.height && dimension == other.dimension;
	}

	@Override
	public String toString()
	{
		return x + ", " + y + ", " + height + ", " + dimension;
	}
}
