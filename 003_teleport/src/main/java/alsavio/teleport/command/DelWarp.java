/*
 * Removes a warp point by name, whoever created it, and writes the warp file; on a miss it lists
 * every warp point name in lines passed to player.a.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.teleport.ServerProxy;
import alsavio.teleport.tool.WarpPoint;

import java.util.ArrayList;

import unnamed.iq;

public class DelWarp extends CommandBase {
	public DelWarp() {
		name = "delwarp";
		tip = "§e/delwarp <Name>";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		// Exactly one argument is required; any other count gets the usage tip.
		if (args.length == 1) delWarp(player, args[0]);
		else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}

	private void delWarp(iq player, String name) {
		WarpPoint warpPoint = ServerProxy.getWarpPoint(name);
		if (warpPoint != null) {
			ServerProxy.warpLocation.remove(warpPoint);
			player.b("§4" + name + " was deleted.");
			ServerProxy.warpSaveFile.writeFile();
		} else {
			player.b("§4Can't find any player or warp point with name: " + name + ".");
			player.b("§eAvailable warp Points:");
			// list all warp points, split into chat lines
			String list = "";
			for (WarpPoint point : ((ArrayList<WarpPoint>) ServerProxy.warpLocation)) {
				String pointName = point.name;
				// Names are packed comma-separated until list length plus the next name reaches
				// 114; e.g. a 100-character list and a 14-character name gives 114, so the list is
				// flushed and the name starts a new line.
				if ((list.length() + pointName.length()) < 114) {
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
