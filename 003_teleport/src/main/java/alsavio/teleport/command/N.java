/*
 * Denies a pending request addressed to the caller, checking the warp request first and then the
 * summon request, so only one is cleared per call. The sender is told only if getPlayer still
 * finds them; the entry is removed either way. With no pending request nothing happens.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.teleport.ServerProxy;

import unnamed.iq;

public class N extends CommandBase {
	public N() {
		name = "n";
		tip = "§e/n";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (ServerProxy.warpRequest.containsKey(player.bR)) {
			iq target = Alsavio.getPlayer((String) ServerProxy.warpRequest.get(player.bR), false);
			if (target != null) target.b("§4" + player.bR + " has denied your request.");
			ServerProxy.warpRequest.remove(player.bR);
		} else if (ServerProxy.summonRequest.containsKey(player.bR)) {
			iq target = Alsavio.getPlayer((String) ServerProxy.summonRequest.get(player.bR), false);
			if (target != null) target.b("§4" + player.bR + " has denied your request.");
			ServerProxy.summonRequest.remove(player.bR);
		}
	}

}
