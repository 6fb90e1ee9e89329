/*
 * Teleports the caller to one of their own homes by name, "home" when no argument is given, after
 * storing the current position in lastLocation so /back can return. An unknown name lists the
 * caller's homes instead.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.teleport.ServerProxy;
import alsavio.teleport.tool.WarpPoint;

import java.util.ArrayList;

import unnamed.iq;

public class Home extends CommandBase {
	public Home() {
		name = "home";
		tip = "§e/home [Name]";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (args.length == 1) home(player, args[0]);
		else if (args.length == 0) {
			home(player, "home");
		} else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}

	private void home(iq player, String name) {
		WarpPoint loc = ServerProxy.getHome(player.bR, name);
		if (loc != null) {
			// Stored before teleporting so /back restores the position the player left from.
			ServerProxy.lastLocation.put(player.bR, new Location(player));
			Alsavio.teleport(player, loc.location);
		} else {
			player.b("§4Can't find home with name: " + name + ".");
			player.b("§eYour homes:");
			// list the player's homes, split into chat lines
			String list = "";
			for (WarpPoint point : ((ArrayList<WarpPoint>) ServerProxy.homeLocation)) {
				String pointName = point.name;
				// The else belongs to the inner if: only the caller's homes are appended or
				// flushed.
				if (point.owner.equals(player.bR)) if ((list.length() + pointName.length()) < 114) {
					if (!list.equals("")) list += ", " + pointName;
					else list += pointName;
				} else {
					player.a("§e" + list);
					list = pointName;
				}
			}
			// Flushes the last partial line; nothing is flushed when the caller owns no homes.
			if (!list.equals("")) player.a("§e" + list);
		}

	}
}
