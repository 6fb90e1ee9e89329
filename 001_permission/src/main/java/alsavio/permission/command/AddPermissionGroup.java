/*
 * Handles /addpermissiongroup. It reloads the data, creates the named group when missing, grants
 * the group the permission string and writes everything back.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class AddPermissionGroup extends CommandBase {

	public AddPermissionGroup() {
		this.name = "addpermissiongroup";
		this.tip = "§5/addpermissiongroup <GroupName> <Permission>";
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
			// Unlike AddPermission, no group is added to the new entry here, so it starts with
			// only what its constructor gives it.
			ServerProxy.groups.add(new Permission(groupName));
			sender.a("§6Group " + groupName + " wasn't filed,");
			sender.a("§6A new permission data was created.");
		}

		// Re-fetched because groupPermission stays null for a new group; false means the permission
		// was already present.
		if (ServerProxy.getGroupPermission(groupName).addPermission(permission)) {
			sender.a("§5Permission " + args[1] + " was given to " + groupName + ".");
		} else {
			sender.a("§4Group " + groupName + " already have " + permission + ".");
		}
		ServerProxy.saveFile();
	}

}
