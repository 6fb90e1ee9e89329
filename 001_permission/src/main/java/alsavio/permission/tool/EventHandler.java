/*
 * Gives each newly seen player a permission entry on login and cancels any command that the
 * sending player's entry does not allow. Both handlers reload the permission data through
 * ServerProxy.loadFile before reading it, and the login handler saves only when it adds an entry.
 */
package alsavio.permission.tool;

import cpw.mods.fml.common.IPlayerTracker;

import alsavio.core.tool.Alsavio;
import alsavio.permission.ServerProxy;

import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ForgeSubscribe;

import unnamed.iq;
import unnamed.qx;

public class EventHandler implements IPlayerTracker
{
	@Override
	public void onPlayerLogin(qx player)
	{
		ServerProxy.loadFile();
		// First login: create a permission entry, joining the default "player" group if it exists
		if (ServerProxy.getPlayerPermission(player.bR) == null)
		{
			// Null lists make the constructor fall back to empty ones.
			Permission playerPermission = new Permission(player.bR, null, null, null);
			if (ServerProxy.getGroupPermission("player") != null)
			{
				System.out.println("group");
				playerPermission.addGroup("player");
			}
			ServerProxy.players.add(playerPermission);
			ServerProxy.saveFile();
		}
	}

	@Override
	public void onPlayerLogout(qx player)
	{

	}

	@Override
	public void onPlayerChangedDimension(qx player)
	{

	}

	@Override
	public void onPlayerRespawn(qx player)
	{

	}

	@ForgeSubscribe
	public void onUseCommand(CommandEvent e)
	{
		// When Alsavio.getPlayer returns null for the sender, the method returns without
		// cancelling, so the command runs unchecked.
		iq player = Alsavio.getPlayer(e.sender.c_(), false);
		if (player == null)
		return;
		ServerProxy.loadFile();
		// A player with no permission entry keeps false and is refused.
		boolean hasPermission = false;
		if (ServerProxy.getPlayerPermission(player.bR) != null)
		hasPermission = ServerProxy.getPlayerPermission(player.bR).hasPermission(e.command.c());
		if (!hasPermission)
		{
			// Cancelling the Forge CommandEvent stops the command from running.
			e.setCanceled(true);
			player.b("§cYou do not have permission to use this command.");
		}
	}
}
