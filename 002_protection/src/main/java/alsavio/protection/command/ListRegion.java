package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.protection.ServerProxy;
import alsavio.protection.tool.Region;

import java.util.ArrayList;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /listregion command////
//Extends CommandBase
public class ListRegion extends CommandBase
{
	//The constructor
	public ListRegion()
	{
		//Set command name
		name = "listregion";
		//Set tip
		tip = "§6/listregion [player]";
	}
	
	/**
	 * No argument lists every region, and one argument lists only regions owned by that exact
	 * name.
	 */
	public void processPlayer(iq player, String[] args)
	{
		//If has correct argument number
		if (args.length == 0)
		{
			//list all regions
			list(player, null);
		}
		else if (args.length == 1)
		{
			//list the regions of that player
			list(player, args[0]);
		}
		else
		{
			Alsavio.argumentMismatch(player, tip);
		}
	}
	
	//used to list regions
	public static void list(iq player, String playerName)
	{
		//the introductory information
		player.b("§6locks: ");
		//the list to print out
		String list = "";
		
		// This is static so the region commands can call it when a name is not found. Entries are
		// joined with ", " and kept under 114 characters per line, as in ListLock.
		for (Region region : (ArrayList<Region>)ServerProxy.region)
		{
			//the line that will be added to the list
			String info = region.toString();
			
			//if a player was named and doesn't own this region
			if (playerName != null && !region.owner.equals(playerName))
			{
				continue;
			}
			
			//if the line still has room
			if (list.length() + info.length() < 114)
			{
				//add info to list
				if (!list.equals(""))
				{
					list = list + ", " + info;
				}
				else
				{
					list = list + info;
				}
			}
			else
			{
				//else, send the full line
				player.a("§6" + list);
				//set list = info
				list = info;
			}
		}
		
		//if list isn't output
		if (!list.equals(""))
		{
			// Nothing is sent here when no region matched.
			player.a("§6" + list);
		}
	}
}
