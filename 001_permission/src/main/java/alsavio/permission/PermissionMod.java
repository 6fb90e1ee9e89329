/*
 * Registers the permission mod under the display name that Alsavio.isModLoaded looks for, and
 * hands initialization to whichever proxy SidedProxy put in proxy for the running side.
 */
package alsavio.permission;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;

@Mod(modid = "alsavio_permission", name = "alsavio's Permission Mod", version = "1.0")
public class PermissionMod {
	@SidedProxy(clientSide = "alsavio.permission.ClientProxy", serverSide = "alsavio.permission.ServerProxy")
	public static CommonProxy proxy;

	@Mod.Init
	public void init(FMLInitializationEvent event) {
		proxy.init();
	}
}
