package alsavio.protection;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;

////////////////////////////////////////////////
////The mod class of the protection mod////
@Mod(modid = "alsavio_protection", name = "alsavio's Protection Mod", version = "1.0")
public class ProtectionMod
{
	//the proxy of the side the mod runs on
	@SidedProxy(clientSide = "alsavio.protection.ClientProxy", serverSide = "alsavio.protection.ServerProxy")
	public static CommonProxy proxy;

	//called when the mod initializes
	@Mod.Init
	public void init(FMLInitializationEvent event)
	{
		proxy.init();
	}
}
