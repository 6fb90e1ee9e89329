// Stand-in for FML's initialization phase event, written from the project's calls.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
