/*
 * Handles /leavegroup. It reloads the data, removes a group from an existing player entry, then
 * saves. An unknown player ends the command without writing.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class LeaveGroup extends CommandBase {

	public LeaveGroup() {
		this.name = "leavegroup";
		this.tip = "§5/leavegroup <PlayerName> <GroupName>";
	}

	@Override
	public void b(aa sender, String[] args) {
		if (args.length != 2) {
			sender.a("§4Argument Mismatch:");
			sender.a(this.tip);
			return;
		}
		ServerProxy.loadFile();

		String playerName;
		if (Alsavio.getPossiblePlayer(args[0]) != null) {
			playerName = Alsavio.getPossiblePlayer(args[0]).bR;
		} else {
			playerName = args[0];
		}

		Permission playerPermission = ServerProxy.getPlayerPermission(playerName);
		String groupName = args[1];
		if (playerPermission == null) {
			sender.a("§4Player " + playerName + " wasn't filed,");
			return;
		}

		// A missing group only produces a warning and does not return, so a player can still leave
		// a group whose file is gone.
		if (ServerProxy.getGroupPermission(groupName) == null) {
			sender.a("§4Group " + groupName + " wasn't filed,");
		}

		// delGroup returns false when the player was not in the group, and saving happens either
		// way.
		if (ServerProxy.getPlayerPermission(playerName).delGroup(groupName)) {
			sender.a("§5Player " + playerName + " left " + groupName + ".");
		} else {
			sender.a("§4Player " + playerName + " wasn't in " + groupName + ".");
		}
		ServerProxy.saveFile();
	}

}
