package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.protection.CommonProxy;
import alsavio.protection.tool.Region;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /delregion command////
//Extends CommandBase
public class DelRegion extends CommandBase
{
	//The constructor
	public DelRegion()
	{
		//Set command name
		name = "delregion";
		//Set tip
		tip = "§6/delregion <Region>";
	}
	
	/**
	 * Only the owner may delete, or a player holding "bypasslock" while the permission mod is
	 * loaded. The region list is written to disk right after removal, and an unknown name lists
	 * every region.
	 */
	public void processPlayer(iq player, String[] args)
	{
		//If has correct argument number
		if (args.length == 1)
		{
			//get region name
			String regionName = args[0];
			//get the Region
			Region region = CommonProxy.getRegion(regionName);
			//if found the region
			if (region != null)
			{
				//if cannot access the region
				if (!region.owner.equals(player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
						&& alsavio.permission.CommonProxy.getPlayerPermission(player.bR).hasPermission("bypasslock")))
				{
					//tell them can't do that
					player.b("§4You don't have the permission to delete " + regionName + ".");
				}
				else
				{
					//remove region from list
					CommonProxy.region.remove(region);
					//save file
					CommonProxy.regionSaveFile.writeFile();
					//tell the player
					player.b("§6" + regionName + " was deleted.");
				}
			}
			else
			{
				//tell player
				player.b("§4Can't find region with name: " + regionName);
				//list all Regions
				ListRegion.list(player, null);
			}
		}
		else
		{
			// Any count other than one argument shows the usage tip.
			Alsavio.argumentMismatch(player, tip);
		}
	}
}
