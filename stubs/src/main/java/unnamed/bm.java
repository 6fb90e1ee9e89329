// Stand-in for Minecraft 1.4.7's translator, written from the project's calls: the English text of the keys
// the project shows.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bm
{
	private static Map english = new HashMap();

	static
	{
		english.put("container.inventory", "Inventory");
		english.put("container.crafting", "Crafting");
	}

	public static String a(String key)
	{
		String text = (String) english.get(key);
		return text == null ? key : text;
	}
}
