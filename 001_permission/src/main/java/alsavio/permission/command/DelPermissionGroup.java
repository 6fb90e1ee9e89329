/*
 * Handles /delpermissiongroup. After reloading, it removes a permission string from an existing
 * group and saves. An unknown group ends the command without any write.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class DelPermissionGroup extends CommandBase {

	public DelPermissionGroup() {
		this.name = "delpermissiongroup";
		this.tip = "§5/delpermissiongroup <GroupName> <Permission>";
	}

	@Override
	public void b(aa sender, String[] args) {
		if (args.length != 2) {
			sender.a("§4Argument Mismatch:");
			sender.a(this.tip);
			return;
		}
		ServerProxy.loadFile();

		String groupName = args[0];

		Permission groupPermission = ServerProxy.getGroupPermission(groupName);
		String permission = args[1];

		if (groupPermission == null) {
			sender.a("§4Group " + groupName + " wasn't filed!");
			return;
		}

		// A false result means the group did not hold the permission, and saveFile still runs
		// afterwards.
		if (ServerProxy.getGroupPermission(groupName).delPermission(permission)) {
			sender.a("§5Permission " + permission + " was removed from " + groupName + ".");
		} else {
			sender.a("§4Group " + groupName + " doesn't have " + permission + ".");
		}
		ServerProxy.saveFile();
	}

}
