package appeng.tech1.block;

import appeng.api.Materials;
import appeng.common.AppEng;
import appeng.common.AppEngSubBlock;
import appeng.common.AppEngWorldBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.tech1.tile.TileGrinder;
import appeng.util.Platform;

import unnamed.any;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * Grinder, backed by a TileGrinder. Used with a crank in hand it turns once; otherwise it opens
 * the grinder's GUI.
 */
public class BlockGrinder extends AppEngSubBlock
{

	public BlockGrinder(AppEngWorldBlock wb)
	{
		super( wb );
		name = "Grinder";
	}

	@Override
	public boolean onBlockActivated(yc world, int x, int y, int z, qx player)
	{
		any placedTile = world.q( x, y, z );
		if ( !(placedTile instanceof TileGrinder) )
			return false;

		ur held = player.bS();
		if ( held != null && held.a( Materials.matCrank ) )
		{
			// the server turns it; the client only reports the click as handled
			if ( Platform.isServer() )
				((TileGrinder) placedTile).crank();
			return true;
		}

		if ( player.ah() )
			return false;

		player.openGui( AppEng.myInstance, AppEngGuiHandler.GUI_GRINDER, world, x, y, z );
		return true;
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public any createNewTileEntity(yc world)
	{
		return new TileGrinder();
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return side == 1 ? 8 : 9;
	}
}
