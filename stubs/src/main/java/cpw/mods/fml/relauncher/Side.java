// Stand-in for FML's side, written from the project's calls.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT, SERVER
}
