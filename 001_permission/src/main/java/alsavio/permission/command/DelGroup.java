/*
 * Handles /delgroup. After reloading, it checks that the group exists, drops it from the in-memory
 * list and deletes its group_<name>.txt file. A guard makes sure only a file inside savePath can
 * be removed.
 */
package alsavio.permission.command;

import alsavio.core.tool.CommandBase;
import alsavio.permission.ServerProxy;
import alsavio.permission.tool.Permission;

import java.io.File;
import java.io.IOException;

import unnamed.aa;

public class DelGroup extends CommandBase {

	public DelGroup() {
		this.name = "delgroup";
		this.tip = "§5/delgroup <GroupName>";
	}

	@Override
	public void b(aa sender, String[] args) {
		if (args.length != 1) {
			sender.a("§4Argument Mismatch:");
			sender.a(this.tip);
			return;
		}
		ServerProxy.loadFile();
		if (ServerProxy.getGroupPermission(args[0]) == null) {
			sender.a("§4Group " + args[0] + " doesn't exist.");
			return;
		}
		ServerProxy.groups.remove(new Permission(args[0]));
		sender.a("§5Group " + args[0] + " was deleted.");
		File baseDir = new File(ServerProxy.savePath);
		File delFile = new File(baseDir, "group_" + args[0] + ".txt");
		if (isInsideFolder(baseDir, delFile) && delFile.exists()) {
			delFile.delete();
		}
	}

	private static boolean isInsideFolder(File base, File file) {
		try {
			// The trailing separator keeps a sibling folder whose name merely starts with the same
			// text from passing. For example, the name a/../../b builds group_a/../../b.txt, which
			// resolves to b.txt in the parent of savePath, so the check fails and nothing is
			// deleted.
			String basePath = base.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			// If a canonical path cannot be computed, the file counts as outside and is kept.
			return false;
		}
	}
}
