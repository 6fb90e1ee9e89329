package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;

import unnamed.iq;
import unnamed.s;

public class Spawn extends CommandBase {
	public Spawn() {
		name = "spawn";
		tip = "§e/spawn";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		s spawn = player.p().H();
		int x = spawn.a, y = spawn.c, height = spawn.b;
		// climb up until two free blocks are found above the spawn point
		while (!(player.p.c(x, height, y) && player.p.c(x, height + 1, y))) {
			height++;
		}
		Alsavio.teleport(player, new Location(x, y, height, 0));
	}

}
