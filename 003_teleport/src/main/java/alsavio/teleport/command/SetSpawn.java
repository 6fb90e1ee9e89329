/*
 * Ignores arguments, passes player.t, u and v truncated to int to player.p.K().a, then calls
 * player.b with a confirmation.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;

import unnamed.iq;

public class SetSpawn extends CommandBase {
	public SetSpawn() {
		name = "setspawn";
		tip = "§e/setspawn";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		player.p.K().a((int) player.t, (int) player.u, (int) player.v);
		player.b("§eSpawn point set.");
	}

}
