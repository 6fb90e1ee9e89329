package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.protection.CommonProxy;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /lock command////
//Extends CommandBase
public class Lock extends CommandBase
{
	//The constructor
	public Lock()
	{
		//Set command name
		name = "lock";
		//Set tip
		tip = "§6/lock";
	}
	
	//called when player run this command
	public void processPlayer(iq player, String[] args)
	{
		player.b("§6Please right click to set a lock.");
		// Only records the pending action. The lock itself is made on the player's next right
		// click in EventHandler.
		CommonProxy.action.put(player.bR, "lock");
	}
}
