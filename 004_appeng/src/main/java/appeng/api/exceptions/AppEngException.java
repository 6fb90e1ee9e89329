/*
 * Checked base exception that carries only a message text; the missing-tile exception extends it.
 */
package appeng.api.exceptions;

public class AppEngException extends Exception
{
	public AppEngException(String msg)
	{
		super( msg );
	}
}
