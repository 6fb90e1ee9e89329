package appeng.tools;

import unnamed.up;

/**
 * Entropy accelerator. The mod gives it a recipe but no use yet.
 */
public class toolEntropyAccelerator extends up
{

	public toolEntropyAccelerator(int id)
	{
		super( id );
		setItemName( "Entropy Accelerator" );
		setMaxStackSize( 1 );
	}
}
