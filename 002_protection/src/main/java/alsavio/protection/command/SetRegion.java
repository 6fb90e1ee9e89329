package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.protection.CommonProxy;
import alsavio.protection.tool.Region;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /setregion command////
//Extends CommandBase
public class SetRegion extends CommandBase
{
	//The constructor
	public SetRegion()
	{
		name = "setregion";
		tip = "§6/setregion <Region>";
	}
	
	/**
	 * First step of a two-click setup. The pending action carries the name, then two right clicks
	 * in EventHandler give the corners.
	 */
	public void processPlayer(iq player, String[] args)
	{
		//If has correct argument number
		if (args.length == 1)
		{
			
			//get the Region with that name
			Region region = CommonProxy.getRegion(args[0]);
			//if called region already exist
			if (region != null)
			{
				// Existing names are refused so getRegion keeps resolving a name to one region.
				player.b("§4Region " + args[0] + " already existed.");
			}
			else
			{
				//remember the action
				CommonProxy.action.put(player.bR, "setregion1 " + args[0]);
				//tell player
				player.b("§6Please right click a block to set point 1" + " for " + args[0]);
			}
		}
		else
		{
			Alsavio.argumentMismatch(player, tip);
		}
	}
}
