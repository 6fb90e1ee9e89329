/*
 * Listens for living-entity deaths and stores where each iq entity died in the teleport
 * ServerProxy's lastLocation map, keyed by its bR value.
 */
package alsavio.teleport.tool;

import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.permission.ServerProxy;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import unnamed.iq;

public class EventHandler {
	// Remembers where a player died so they can return there later
	@ForgeSubscribe
	public void onPlayerDeath(LivingDeathEvent e){
		if(e.entityLiving instanceof iq){
			iq player=(iq)e.entityLiving;
			// When the permission mod is not loaded, no check runs, so every iq death is recorded.
			if(Alsavio.isModLoaded("alsavio's Permission Mod") 
			&& !ServerProxy.getPlayerPermission(player.bR).hasPermission("deathback")) return;
			alsavio.teleport.ServerProxy.lastLocation.put(player.bR,new Location(player));
		}		
	}
}
