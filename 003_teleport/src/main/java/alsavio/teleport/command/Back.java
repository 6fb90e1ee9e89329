/*
 * Swaps the player's current position with the one stored in lastLocation and teleports there, so
 * repeated /back alternates between two spots; with no stored entry it only calls player.b with an
 * error.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.teleport.ServerProxy;

import unnamed.iq;

public class Back extends CommandBase {
	public Back() {
		name = "back";
		tip = "§e/back";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (ServerProxy.lastLocation.containsKey(player.bR)) {
			Location last = (Location) ServerProxy.lastLocation.get(player.bR);
			ServerProxy.lastLocation.put(player.bR, new Location(player));
			Alsavio.teleport(player, last);
		} else player.b("§cCan't find a location to back to.");
	}

}
