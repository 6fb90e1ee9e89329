package alsavio.protection.command;

import alsavio.core.tool.CommandBase;
import alsavio.protection.CommonProxy;

import unnamed.iq;

///////////////////////////////////////////
////The class that define /unlock command////
//Extends CommandBase
public class Unlock extends CommandBase
{
	//The constructor
	public Unlock()
	{
		//Set command name
		name = "unlock";
		//Set tip
		tip = "§6/unlock";
	}
	
	//called when player run this command
	public void processPlayer(iq player, String[] args)
	{
		player.b("§6Please right click a block to unlock it.");
		// Only records the pending action. The next right click on a locked block removes the lock
		// if the player may.
		CommonProxy.action.put(player.bR, "unlock");
	}
}
