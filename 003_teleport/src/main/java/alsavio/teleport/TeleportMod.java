/*
 * Registers the teleport mod with the mod loader and, on initialization, hands control to the
 * proxy that SidedProxy chose for the running side.
 */
package alsavio.teleport;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;

@Mod(modid = "alsavio_teleport", name = "alsavio's Teleport Mod", version = "1.0")
public class TeleportMod {
	@SidedProxy(clientSide = "alsavio.teleport.ClientProxy", serverSide = "alsavio.teleport.ServerProxy")
	public static CommonProxy	proxy;

	@Mod.Init
	public void init(FMLInitializationEvent event) {
		proxy.init();
	}
}
