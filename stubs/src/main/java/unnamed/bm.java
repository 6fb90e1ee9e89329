// Stand-in for Minecraft 1.4.7's translator, written from the project's calls: the text of a key, for a GUI
// to draw; nothing is drawn and there are no language files, so a key is its own text.
package unnamed;

public class bm
{
	public static String a(String key)
	{
		return key;
	}
}
