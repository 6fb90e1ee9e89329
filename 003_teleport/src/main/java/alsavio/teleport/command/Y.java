/*
 * Accepts the caller's pending request, warp before summon. A warp request moves the requester to
 * the caller; a summon moves the caller to the summoner. The moved player's prior position goes
 * into lastLocation for /back. The entry is removed even when getPlayer returns null, so a request
 * from an absent player is dropped silently.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.teleport.ServerProxy;

import unnamed.iq;

public class Y extends CommandBase {
	public Y() {
		name = "y";
		tip = "§e/y";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (ServerProxy.warpRequest.containsKey(player.bR)) {
			iq target = Alsavio.getPlayer((String) ServerProxy.warpRequest.get(player.bR), false);
			if (target != null) {
				ServerProxy.lastLocation.put(target.bR, new Location(target));
				Alsavio.teleport(target, new Location(player));
			}
			ServerProxy.warpRequest.remove(player.bR);
		} else if (ServerProxy.summonRequest.containsKey(player.bR)) {
			iq target = Alsavio.getPlayer((String) ServerProxy.summonRequest.get(player.bR), false);
			if (target != null) {
				ServerProxy.lastLocation.put(player.bR, new Location(player));
				Alsavio.teleport(player, new Location(target));
			}
			ServerProxy.summonRequest.remove(player.bR);
		}
	}

}
