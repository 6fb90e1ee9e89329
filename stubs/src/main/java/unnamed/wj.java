// Stand-in for Minecraft 1.4.7's furnace recipes, written from the project's calls: results by item id and
// damage.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class wj
{
	private static wj instance = new wj();
	private Map results = new HashMap();

	public static void reset()
	{
		instance = new wj();
	}

	public static wj a()
	{
		return instance;
	}

	public void addSmelting(int id, int damage, ur result, float experience)
	{
		results.put(Long.valueOf((long) id << 32 | damage & 0xFFFFFFFFL), result);
	}

	//what the stack smelts into, or null
	public ur getSmeltingResult(ur stack)
	{
		ur result = (ur) results.get(Long.valueOf((long) stack.c << 32 | stack.j() & 0xFFFFFFFFL));
		return result == null ? null : result.l();
	}
}
