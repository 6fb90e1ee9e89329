/*
 * Wireless terminal item that, outside the client, finds its linked controller from the stack's
 * tag data. It then opens GUI 7 at that controller's position and adds the player as a viewer.
 * getGrid checks in order: a non-empty encKey, a matching d, a tile at x, y, z, that the tile is a
 * TileController, that its EncryptionKey equals encKey, and wireless range. Each failure logs a
 * reason and returns null, which makes a right click show a no-signal message. The tooltip says
 * Linked only when encKey is non-empty.
 */
package appeng.me.item;

import appeng.api.me.util.IGridInterface;
import appeng.common.AppEng;
import appeng.common.AppEngMultiItem;
import appeng.common.AppEngSubItem;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.common.FMLLog;

import java.util.List;

import unnamed.any;
import unnamed.bq;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class ItemWirelessTerminal extends AppEngSubItem {

	public ItemWirelessTerminal(AppEngMultiItem mi) {
		super(mi);
		this.name = "ME Wireless Access Terminal";
	}
	
	IGridInterface getGrid( ur stack, qx player )
	{
		bq tag = Platform.openNbtData( stack );
		if ( tag != null )
		{
			String encKey = tag.i( "encKey" );
			int d = tag.e( "d" );
			int x = tag.e( "x" ); 
			int y = tag.e( "y" );
			int z = tag.e( "z" );
			
			if ( encKey == null || encKey.length() == 0 )
			{
				FMLLog.severe( "Not Licked" );
				return null;
			}
			
			// The stored d must equal player.p.K().j() before any tile is looked up at x, y, z.
			if ( player.p.K().j() == d )
			{
				any te = player.p.q(x, y, z);
				if ( te != null )
				{
					if ( te instanceof TileController )
					{
						TileController tc = (TileController) te;
						// compareTo returning 0 means the strings are equal; a controller with any
						// other key is rejected.
						if ( tc.EncryptionKey.compareTo(encKey) == 0 )
						{
							if ( tc.inWirelessRange(player) )
								return tc;
							FMLLog.severe( "Not in range." );
						}
						else
						{
							FMLLog.severe( "Bad Enc Key" );
						}
					}
					else
					{
						FMLLog.severe( "Not Controller..." );
					}
				}
				else
				{
					FMLLog.severe( "Not TileEntity" );
				}
			}
			else
			{
				FMLLog.severe( "Not in world" );
			}
		}
		return null;
	}
	
	@Override
	public ur onItemRightClick(ur stack, yc world,qx player) {
		// On the client the stack comes back unchanged; lookup and GUI opening run only on the
		// other side.
		if ( Platform.isClient() )
			return stack;
		
		IGridInterface gi = getGrid( stack, player );
		if ( gi != null )
		{
			TileController tc = (TileController) gi.getController();
			if ( tc != null )
			{
				player.openGui( AppEng.myInstance, 7, player.p, tc.l, tc.m, tc.n);
				gi.addViewingPlayer(player);
			}
		}
		else
		{
			player.a("Wireless Access Terminal - No Signal");
		}
		
		return stack;
	}

	@Override
	public void addInformation(ur stack, qx player, List list,
			boolean dbg) 
	{
		if ( stack.o() )
		{
			bq tag = Platform.openNbtData( stack );
			if ( tag != null )
			{
				String 	encKey 	= tag.i( "encKey" );
				tag.e( "x" ); 
				tag.e( "y" );
				tag.e( "z" );
				tag.e( "d" );
				
				if ( encKey == null || encKey.length() == 0 )
					list.add( "Unlinked" );
				else
					list.add( "Linked" );
			}
		}
		else
		{
			list.add( "Unlinked" );
		}
	}
}
