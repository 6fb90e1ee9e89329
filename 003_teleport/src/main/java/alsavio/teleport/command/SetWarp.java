/*
 * Creates a warp point at the caller's position, or moves an existing one of that name, then
 * writes the warp file.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Location;
import alsavio.teleport.ServerProxy;
import alsavio.teleport.tool.WarpPoint;

import unnamed.iq;

public class SetWarp extends CommandBase {
	public SetWarp() {
		name = "setwarp";
		tip = "§e/setwarp <name>";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (args.length == 1) {
			String name = args[0];
			// Names are unique across all creators: repeating a name moves the existing point and
			// keeps its original owner.
			if (ServerProxy.getWarpPoint(name) == null) {
				ServerProxy.warpLocation.add(new WarpPoint(name, player.bR, new Location(player)));
				player.b("§eNew warp point " + name + " have been set.");
			} else {
				ServerProxy.getWarpPoint(name).location = new Location(player);
				player.b("§eWarp point " + name + " have been reset.");
			}
			ServerProxy.warpSaveFile.writeFile();
		} else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}
}
