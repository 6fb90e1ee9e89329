package appeng.common;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

/**
 * Draws the block collections; their render type is this handler's id.
 */
public class AppEngBlockRenderer implements ISimpleBlockRenderingHandler
{
	int renderId = RenderingRegistry.getNextAvailableRenderId();

	@Override
	public int getRenderId()
	{
		return renderId;
	}
}
