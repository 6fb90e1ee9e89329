/*
 * Creates a named home at the caller's position, "home" by default, or moves an existing one, then
 * writes the home file.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Location;
import alsavio.teleport.ServerProxy;
import alsavio.teleport.tool.WarpPoint;

import java.util.ArrayList;

import unnamed.iq;

public class SetHome extends CommandBase {
	public SetHome() {
		name = "sethome";
		tip = "§e/sethome [name]";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (args.length == 1) setHome(player, args[0]);
		else if (args.length == 0) {
			setHome(player, "home");
		} else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}

	private void setHome(iq player, String name) {
		// Re-reads the config so homeLimite follows edits to the file without a restart.
		ServerProxy.config();
		int homeCount = 0;
		for (WarpPoint home : ((ArrayList<WarpPoint>) ServerProxy.homeLocation)) {
			if (home.owner.equals(player.bR)) homeCount++;
		}
		WarpPoint loc = ServerProxy.getHome(player.bR, name);
		// The limit only blocks new names; an existing home can always be moved. With limit 3 and
		// three homes, /sethome base fails unless base already exists.
		if (loc == null && homeCount >= ServerProxy.homeLimite) {
			player.b("§4You can only have " + ServerProxy.homeLimite + " home" +
					(ServerProxy.homeLimite > 1 ? "s" : "") + ".");
			return;
		}
		if (loc != null) {
			// Replaces the location in place; the entry keeps its list position and owner.
			loc.location = new Location(player);
			player.b("§e" + name + " reset.");
		} else {
			ServerProxy.homeLocation.add(new WarpPoint(name, player.bR, new Location(player)));
			player.b("§e" + name + " set.");
		}
		ServerProxy.homeSaveFile.writeFile();
	}
}
