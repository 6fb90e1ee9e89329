// Stand-in for FML's block rendering handler, written from the project's calls.
package cpw.mods.fml.client.registry;

public interface ISimpleBlockRenderingHandler
{
	int getRenderId();
}
