package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.protection.ServerProxy;
import alsavio.protection.tool.BlockLock;

import java.util.ArrayList;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /listlock command////
//Extends CommandBase
public class ListLock extends CommandBase
{
	//The constructor
	public ListLock()
	{
		//Set command name
		name = "listlock";
		//Set tip
		tip = "§6/listlock [Player]";
	}
	
	/**
	 * No argument lists every lock, and one argument lists only locks owned by that exact name.
	 */
	public void processPlayer(iq player, String[] args)
	{
		//If has correct argument number
		if (args.length == 0)
		{
			//list all locks
			list(player, null);
		}
		else if (args.length == 1)
		{
			//list the locks of that player
			list(player, args[0]);
		}
		else
		{
			Alsavio.argumentMismatch(player, tip);
		}
	}
	
	//used to list locks
	public void list(iq player, String playerName)
	{
		//the introductory information
		player.b("§6locks: ");
		//the list to print out
		String list = "";
		
		// Entries are joined with ", " into chat lines kept under 114 characters. For example,
		// with 100 characters pending, a 20-character entry sends the pending line and starts a
		// new one.
		for (BlockLock lock : (ArrayList<BlockLock>)ServerProxy.lock)
		{
			//the line that will be added to the list
			String info = lock.toString();
			
			//if a player was named and doesn't own this lock
			if (playerName != null && !lock.owner.equals(playerName))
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
			// Sends the last partial line.
			player.a("§6" + list);
		}
	}
}
