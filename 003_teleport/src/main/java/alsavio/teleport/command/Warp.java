/*
 * Handles three forms: coordinates with an explicit height, coordinates with a searched height, or
 * one name resolved first as a player and then as a warp point. Permission checks apply only when
 * the permission mod is loaded, so without it every form is open and warp.ignorerequest never
 * applies. A player target gets a warpRequest entry that Y or N later settles, unless the caller
 * may skip requests.
 */
package alsavio.teleport.command;

import alsavio.core.tool.CommandBase;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.permission.ServerProxy;
import alsavio.teleport.tool.WarpPoint;

import java.util.ArrayList;

import unnamed.iq;

public class Warp extends CommandBase {
	public Warp() {
		name = "warp";
		tip = "§e/warp <Warp Point|Player> or /warp <X> <Y> [Height]";
	}

	@Override
	public void processPlayer(iq player, String[] args) {
		if (args.length == 3) {
			if (Alsavio.isModLoaded("alsavio's Permission Mod") &&
					!ServerProxy.getPlayerPermission(player.bR).hasPermission("warp.location")) {
				player.b("§4You don't have permission to use location warp.");
				return;
			}
			// Any parse failure, such as a non-numeric or out-of-range number, is caught and
			// answered with the usage tip.
			try {
				int x = Integer.parseInt(args[0]), y = Integer.parseInt(args[1]), height =
						Integer.parseInt(args[2]);
				Alsavio.teleport(player, new Location(x, y, height, player.aq));
			}
			catch (Exception e) {
				player.b("§4Argument mismatch:");
				player.b(tip);
			}
		} else if (args.length == 2) {
			if (Alsavio.isModLoaded("alsavio's Permission Mod") &&
					!ServerProxy.getPlayerPermission(player.bR).hasPermission("warp.location")) {
				player.b("§4You don't have permission to use location warp.");
				return;
			}
			try {
				int x = Integer.parseInt(args[0]), y = Integer.parseInt(args[1]);
				// search downward for the highest non-free block
				int height = player.p.P();
				while (height > 0) {
					if (!player.p.c(x, height, y)) {
						Alsavio.teleport(player, new Location(x, y, height + 1, player.aq));
						return;
					}
					height--;
				}
			}
			catch (Exception e) {
				player.b("§4Argument mismatch:");
				player.b(tip);
			}
		} else if (args.length == 1) {
			String name = args[0];
			iq target = Alsavio.getPossiblePlayer(name);
			// A matching player takes precedence, so a warp point with that name is reached only
			// when no such player is found.
			if (target != null) {
				if (Alsavio.isModLoaded("alsavio's Permission Mod") &&
						ServerProxy.getPlayerPermission(player.bR).hasPermission("warp.ignorerequest")) {
					Alsavio.teleport(player, new Location(target));
					return;
				}
				alsavio.teleport.ServerProxy.warpRequest.put(target.bR, player.bR);
				player.b("§eWarp request has been sent to " + target.bR + ".");
				target.b("§e" + player.bR + " have requested to warp to you:");
				target.b("§eEnter /y to accept.");
				target.b("§eEnter /n to deny");
			} else {
				// warp.point is checked only on this path, after the player lookup has failed.
				if (Alsavio.isModLoaded("alsavio's Permission Mod") &&
						!ServerProxy.getPlayerPermission(player.bR).hasPermission("warp.point")) {
					player.b("§4You don't have permission to use point warp.");
					return;
				}
				WarpPoint loc = alsavio.teleport.ServerProxy.getWarpPoint(name);
				if (loc != null) Alsavio.teleport(player, loc.location);
				else {
					player.b("§4Can't find any player or warp point with name: " + name + ".");
					player.b("§eAvailable warp Points:");
					// list all warp points, split into chat lines
					String list = "";
					for (WarpPoint point : ((ArrayList<WarpPoint>) alsavio.teleport.ServerProxy.warpLocation)) {
						String pointName = point.name;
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
		} else {
			player.b("§4Argument mismatch:");
			player.b(tip);
		}
	}
}
