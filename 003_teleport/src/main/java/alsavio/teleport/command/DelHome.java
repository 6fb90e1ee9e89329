/*
 * Deletes one of the caller's homes by name, "home" when no argument is given, and writes the home
 * file; on a miss it lists the caller's homes instead.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.teleport.ServerProxy;
import alsavio.teleport.tool.WarpPoint;

import java.util.ArrayList;

import unnamed.iq;

public class DelHome extends CommandBase {
	public DelHome() {
		name = "delhome";
		tip = "§e/delhome [Name]";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (args.length == 1) delHome(player, args[0]);
		else if (args.length == 0) {
			delHome(player, "home");
		} else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}

	private void delHome(iq player, String name) {
		// Matches both name and owner, so a home of the same name owned by someone else is never
		// removed.
		WarpPoint home = ServerProxy.getHome(player.bR, name);
		if (home != null) {
			ServerProxy.homeLocation.remove(home);
			player.b("§4" + name + " was deleted.");
			ServerProxy.homeSaveFile.writeFile();
		} else {
			player.b("§4Can't find home with name: " + name + ".");
			player.b("§eYour homes:");
			// list the player's homes, split into chat lines
			String list = "";
			for (WarpPoint point : ((ArrayList<WarpPoint>) ServerProxy.homeLocation)) {
				String pointName = point.name;
				// The else binds to the inner if, so other owners' homes are skipped; a line is
				// flushed once list length plus the next name reaches 114, e.g. 110 + 4.
				if (point.owner.equals(player.bR)) if ((list.length() + pointName.length()) < 114) {
					if (!list.equals("")) list += ", " + pointName;
					else list += pointName;
				} else {
					player.a("§e" + list);
					list = pointName;
				}
			}
			if (!list.equals("")) player.a("§e" + list);
		}
	}
}
