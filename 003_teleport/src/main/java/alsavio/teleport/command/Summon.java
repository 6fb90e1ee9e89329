/*
 * Asks another player to be pulled to the caller. With the permission mod loaded and
 * warp.ignorerequest granted, the target is teleported at once; otherwise a summonRequest entry
 * keyed by the target's bR waits for Y or N.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.permission.ServerProxy;

import unnamed.iq;

public class Summon extends CommandBase {
	public Summon() {
		name = "summon";
		tip = "§e/summon <Player>";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (args.length == 1) {
			String name = args[0];
			iq target = Alsavio.getPossiblePlayer(name);
			if (target != null) {
				if (Alsavio.isModLoaded("alsavio's Permission Mod") &&
						ServerProxy.getPlayerPermission(player.bR).hasPermission("warp.ignorerequest")) {
					Alsavio.teleport(target, new Location(player));
					return;
				}
				// Fully qualified because ServerProxy here names the permission class; a newer
				// request to the same target replaces the earlier one.
				alsavio.teleport.ServerProxy.summonRequest.put(target.bR, player.bR);
				player.b("§eSummon request has been sent to " + target.bR + ".");
				target.b("§e" + player.bR + " have requested summon you to him:");
				target.b("§eEnter /y to accept.");
				target.b("§eEnter /n to deny");
			} else player.b("§4can't find " + name + ".");
		} else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}

}
