package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.protection.CommonProxy;
import alsavio.protection.tool.Region;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /unshare command////
//Extends CommandBase
public class Unshare extends CommandBase
{
	//The constructor
	public Unshare()
	{
		//Set command name
		name = "unshare";
		//Set tip
		tip = "§6/unshare <Player> [Region]";
	}
	
	/**
	 * One argument waits for a right click on a locked block, while two arguments unshare the
	 * named region at once.
	 */
	public void processPlayer(iq player, String[] args)
	{
		//If has correct argument number
		if (args.length == 1)
		{
			//say
			player.b("§6Please right click a block to unshare it with " + args[0]);
			// Stored as "unshare <player>", and EventHandler takes the name after the first space.
			CommonProxy.action.put(player.bR, "unshare " + args[0]);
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
				player.b("§4only " + region.owner + " may unshare it.");
				return;
			}
			
			//if the player wasn't shared yet
			if (!region.shareList.contains(playerName))
			{
				//tell the player
				player.b("§4" + regionName + " wasn't shared with " + playerName + ".");
				// ArrayList.remove(Object) drops only the first equal entry. The duplicate check
				// in Share keeps one at most.
				return;
			}
			
			//remove from List
			region.shareList.remove(playerName);
			//save it
			CommonProxy.regionSaveFile.writeFile();
			//tell the player
			player.b("§6" + regionName + " was unshared with " + playerName + ".");
		}
		else
		{
			Alsavio.argumentMismatch(player, tip);
		}
	}
}
