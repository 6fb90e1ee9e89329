/*
 * Handles /delpermission. It reloads the data, resolves the player name the same way as
 * /addpermission, removes one permission string from an existing player entry and saves.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class DelPermission extends CommandBase {

	public DelPermission() {
		this.name = "delpermission";
		this.tip = "§5/delpermission <playerName> <Permission>";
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
		String permission = args[1];

		// An unknown player ends the command before saveFile, so no entry is created and nothing
		// is written.
		if (playerPermission == null) {
			sender.a("§4Player " + playerName + " wasn't filed!");
			return;
		}

		// delPermission returns false when the entry did not hold the permission, and the data is
		// saved in either case.
		if (ServerProxy.getPlayerPermission(playerName).delPermission(permission)) {
			sender.a("§5Permission " + permission + " was removed from " + playerName + ".");
		} else {
			sender.a("§4Player " + playerName + " doesn't have " + permission + ".");
		}

		ServerProxy.saveFile();
	}

}
