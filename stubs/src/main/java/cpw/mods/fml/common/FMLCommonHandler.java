// Stand-in for FML's common handler, written for the side question the mods ask: client code (GUIs, client
// packet handlers) runs in-process, and while it runs the effective side is CLIENT.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

import standin.Client;

public class FMLCommonHandler
{
	private static FMLCommonHandler instance = new FMLCommonHandler();

	public static FMLCommonHandler instance()
	{
		return instance;
	}

	public Side getEffectiveSide()
	{
		return Client.active ? Side.CLIENT : Side.SERVER;
	}
}
