package appeng.tools;

import unnamed.up;

/**
 * Vibration catalyst. The mod gives it a recipe but no use yet.
 */
public class toolVibrationCatalyst extends up
{

	public toolVibrationCatalyst(int id)
	{
		super( id );
		setItemName( "Vibration Catalyst" );
		setMaxStackSize( 1 );
	}
}
