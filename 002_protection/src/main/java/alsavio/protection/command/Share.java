package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.protection.CommonProxy;
import alsavio.protection.tool.Region;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /share command////
//Extends CommandBase
public class Share extends CommandBase
{
	//The constructor
	public Share()
	{
		//Set command name
		name = "share";
		//Set tip
		tip = "§6/share <Player> [Region]";
	}
	
	/**
	 * One argument waits for a right click on a locked block, while two arguments share the named
	 * region at once.
	 */
	public void processPlayer(iq player, String[] args)
	{
		//If has correct argument number
		if (args.length == 1)
		{
			//say
			player.b("§6Please right click a block to share it with " + args[0]);
			// Stored as "share <player>", and EventHandler takes the name after the first space.
			CommonProxy.action.put(player.bR, "share " + args[0]);
		}
		else if (args.length == 2)
		{
			//read data
			String playerName = args[0];
			String regionName = args[1];
			//get the Region
			Region region = CommonProxy.getRegion(regionName);
			//if can't find region
			if (region == null)
			{
				player.b("§4Can't find region with name: " + regionName);
				String search = player.bR;
				// Bypass holders are shown every region, others only their own.
				if (Alsavio.isModLoaded("alsavio's Permission Mod") && alsavio.permission.CommonProxy.getPlayerPermission(player.bR).hasPermission("bypasslock"))//if may bypass locks
				{
					//list all regions
					search = null;
				}
				ListRegion.list(player, search);
				return;
			}
			
			//if is not owner
			if (!region.owner.equals(player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
					&& alsavio.permission.CommonProxy.getPlayerPermission(player.bR).hasPermission("bypasslock")))
			{
				//tell player
				player.b("§4only " + region.owner + " may share it with others.");
				return;
			}
			
			//if the player was already shared
			if (region.shareList.contains(playerName))
			{
				//tell the player
				player.b("§4" + regionName + " was already shared with " + playerName + ".");
				// Refusing duplicates keeps each name in shareList at most once.
				return;
			}
			
			//put it into data
			region.shareList.add(playerName);
			//save it
			CommonProxy.regionSaveFile.writeFile();
			//tell the player
			player.b("§6" + regionName + " was shared with " + playerName + ".");
		}
		else
		{
			Alsavio.argumentMismatch(player, tip);
		}
	}
}
