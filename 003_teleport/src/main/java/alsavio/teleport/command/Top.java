package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;

import unnamed.iq;

public class Top extends CommandBase {
	public Top() {
		name = "top";
		tip = "§e/top";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		int x = (int) Math.floor(player.t), y = (int) Math.floor(player.v);
		int height = player.p.O();
		// descend while the block below is still free, down to the bottom of the world
		while (height > 0 && player.p.c(x, height - 1, y)) height--;
		Alsavio.teleport(player, new Location(x, y, height, player.aq));
	}

}
