/*
 * Handles /joingroup. It reloads the data and creates a missing player entry, already placed in
 * the player group, plus a missing group entry. Then it adds the group to the player and saves.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class JoinGroup extends CommandBase {

	public JoinGroup() {
		this.name = "joingroup";
		this.tip = "§5/joingroup <PlayerName> <GroupName>";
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
		// The group name is used as given; only the player argument goes through
		// getPossiblePlayer.
		String groupName = args[1];

		if (playerPermission == null) {
			ServerProxy.players.add(new Permission(playerName));
			ServerProxy.getPlayerPermission(playerName).addGroup("player");
			sender.a("§6Player " + playerName + " wasn't filed,");
			sender.a("§6A new permission data was created.");
		}

		if (ServerProxy.getGroupPermission(groupName) == null) {
			ServerProxy.groups.add(new Permission(groupName));
			sender.a("§6Group " + groupName + " wasn't filed,");
			sender.a("§6A new permission data was created.");
		}

		// addGroup returns false when the player already has the group. For example, /joingroup
		// newbie player for an unfiled newbie creates the entry with player already added, so this
		// call returns false and the already-inside message follows.
		if (ServerProxy.getPlayerPermission(playerName).addGroup(groupName)) {
			sender.a("§5Player " + playerName + " joined " + groupName + ".");
		} else {
			sender.a("§4Player " + playerName + " was already inside " + groupName + ".");
		}
		ServerProxy.saveFile();
	}

}
