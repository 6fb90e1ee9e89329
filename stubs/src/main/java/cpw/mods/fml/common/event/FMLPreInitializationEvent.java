// Stand-in for FML's pre-initialization phase event, written from the project's calls.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
	private final String modid;

	public FMLPreInitializationEvent(String modid)
	{
		this.modid = modid;
	}

	public File getSuggestedConfigurationFile()
	{
		return new File("config", modid + ".cfg");
	}
}
