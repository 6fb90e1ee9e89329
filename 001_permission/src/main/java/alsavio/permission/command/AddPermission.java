/*
 * Handles /addpermission by granting one permission string to a player's entry. It creates the
 * entry first when the player has none, and saves all data afterwards.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class AddPermission extends CommandBase {

	public AddPermission() {
		this.name = "addpermission";
		this.tip = "§5/addpermission <playerName> <Permission>";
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
		// When getPossiblePlayer finds a match, the name is taken from that result's bR field.
		// Otherwise the raw argument is used, so names it does not match are still accepted.
		if (Alsavio.getPossiblePlayer(args[0]) != null) {
			playerName = Alsavio.getPossiblePlayer(args[0]).bR;
		} else {
			playerName = args[0];
		}

		Permission playerPermission = ServerProxy.getPlayerPermission(playerName);
		String permission = args[1];

		if (playerPermission == null) {
			// A new entry is put in the player group, the default named in group_player.txt,
			// before the requested permission is added.
			ServerProxy.players.add(new Permission(playerName));
			ServerProxy.getPlayerPermission(playerName).addGroup("player");
			sender.a("§6Player " + playerName + " wasn't filed,");
			sender.a("§6A new permission data was created.");
		}

		// Looked up again because playerPermission is still null for a just-created entry.
		if (ServerProxy.getPlayerPermission(playerName).addPermission(permission)) {
			// addPermission returns true only when the permission was not there before.
			sender.a("§5Permission " + permission + " was given to " + playerName + ".");
		} else {
			sender.a("§4Player " + playerName + " already have " + permission + ".");
		}
		ServerProxy.saveFile();
	}

}
