// Stand-in for FML's tick handler, written from the project's calls.
package cpw.mods.fml.common;

public interface ITickHandler
{
	//called once at the end of each server tick
	void tickEnd();
}
