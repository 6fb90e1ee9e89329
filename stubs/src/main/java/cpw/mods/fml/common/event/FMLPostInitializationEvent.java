// Stand-in for FML's postinitialization phase event, written from the project's calls.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
