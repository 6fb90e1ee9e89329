package appeng.common;

/**
 * The block collection that sits in the world as ore and machine: quartz ore and the grinder.
 */
public class AppEngWorldBlock extends AppEngMultiBlock
{
	public AppEngWorldBlock(int id)
	{
		super( id );
	}
}
