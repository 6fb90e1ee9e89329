package appeng.common;

/**
 * The item of the world block collection.
 */
public class AppEngWorldItemBlock extends AppEngMultiItemBlock
{
	public AppEngWorldItemBlock(int id)
	{
		super( id );
	}
}
