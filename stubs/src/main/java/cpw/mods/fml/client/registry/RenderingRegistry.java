// Stand-in for FML's rendering registry, written from the project's calls: block render handlers by id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry
{
	private static int nextId = 40;
	public static Map blockHandlers = new HashMap();

	public static int getNextAvailableRenderId()
	{
		return nextId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
		blockHandlers.put(Integer.valueOf(handler.getRenderId()), handler);
	}
}
