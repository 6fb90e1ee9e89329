package appeng.me.tile;

/**
 * The placeable ME Interface: 8 export slots (with their 8 config slots) and 9 pattern slots,
 * as GuiInterface lays them out.
 */
public class TileInterface extends TileInterfaceBase
{

	public TileInterface()
	{
		super( 8, 9 );
	}

}
