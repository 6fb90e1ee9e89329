// Stand-in for Forge's ore dictionary, written from the project's calls: stacks registered under shared names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ur;

public class OreDictionary
{
	private static Map ores = new HashMap();

	public static void reset()
	{
		ores.clear();
	}

	public static String[] getOreNames()
	{
		return (String[]) ores.keySet().toArray(new String[0]);
	}

	public static void registerOre(String name, ur stack)
	{
		getOres(name).add(stack.l());
	}

	//the stacks under a name (a live list, so recipes see later registrations)
	public static List getOres(String name)
	{
		List list = (List) ores.get(name);
		if (list == null)
		{
			list = new ArrayList();
			ores.put(name, list);
		}
		return list;
	}
}
