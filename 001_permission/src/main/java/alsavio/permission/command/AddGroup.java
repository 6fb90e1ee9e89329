/*
 * Handles /addgroup. With exactly one argument it reloads the data from disk and refuses a name
 * already among the groups. Otherwise it adds an empty group entry and writes all data back.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import unnamed.aa;

public class AddGroup extends CommandBase {

	public AddGroup() {
		this.name = "addgroup";
		this.tip = "§5/addgroup <GroupName>";
	}

	@Override
	public void b(aa sender, String[] args) {
		if (args.length != 1) {
			sender.a("§4Argument Mismatch:");
			sender.a(this.tip);
			return;
		}
		ServerProxy.loadFile();
		if (ServerProxy.getGroupPermission(args[0]) != null) {
			sender.a("§4Group " + args[0] + " already exist.");
			return;
		}
		ServerProxy.groups.add(new Permission(args[0]));
		sender.a("§5Group " + args[0] + " was created.");
		ServerProxy.saveFile();
	}
}
