// Stand-in for FML's rendering registry, written from the project's calls: render ids for block handlers;
// nothing is drawn, so no handler is kept.
package cpw.mods.fml.client.registry;

public class RenderingRegistry
{
	private static int nextId = 40;

	public static int getNextAvailableRenderId()
	{
		return nextId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
	}
}
