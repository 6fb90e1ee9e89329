/*
 * Thrown when a remembered spot no longer holds its tile; the message names the three coordinates
 * in x, y, z order.
 */
package appeng.api.exceptions;

public class AppEngTileMissingException extends AppEngException
{
	public AppEngTileMissingException(int x, int y, int z)
	{
		super( "Missing Tile at " + x + ", " + y + ", " + z );
	}
}
