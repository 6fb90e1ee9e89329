package appeng.api.me.tiles;

public interface IOptionalMETile
{
	/**
	 * A disabled part does not pass the network on.
	 */
	boolean isEnabled();
}
