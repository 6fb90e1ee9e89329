// Stand-in for Forge's configuration file, written from the project's calls. The file holds categories as
//   name {
//   	key=value
//   }
// and a new configuration starts with the categories "block", "item" and "general".
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes categories of plain key=value strings, where a missing key is added with its
 * default and a missing file leaves only the defaults. Forge instead marks each value's type in
 * the file, as "I:key=value", and this stub neither writes nor reads such marks.
 */
public class Configuration
{
	public Map categories = new LinkedHashMap();
	private File file;

	public Configuration(File file)
	{
		this.file = file;
		categories.put("block", new LinkedHashMap());
		categories.put("item", new LinkedHashMap());
		categories.put("general", new LinkedHashMap());
	}

	public void load()
	{
		if (!file.exists())
			return;
		try
		{
			BufferedReader in = new BufferedReader(new FileReader(file));
			Map category = null;
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				line = line.trim();
				if (line.endsWith("{"))
				{
					category = category(line.substring(0, line.length() - 1).trim());
				}
				else if (line.equals("}"))
				{
					category = null;
				}
				else if (category != null && line.indexOf('=') > 0)
				{
					category.put(line.substring(0, line.indexOf('=')), new Property(line.substring(line.indexOf('=') + 1)));
				}
			}
			in.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void save()
	{
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			PrintWriter out = new PrintWriter(new FileWriter(file));
			for (Iterator it = categories.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();
				out.println(entry.getKey() + " {");
				for (Iterator props = ((Map) entry.getValue()).entrySet().iterator(); props.hasNext();)
				{
					Map.Entry prop = (Map.Entry) props.next();
					out.println("\t" + prop.getKey() + "=" + ((Property) prop.getValue()).value);
				}
				out.println("}");
			}
			out.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private Map category(String name)
	{
		if (!categories.containsKey(name))
			categories.put(name, new LinkedHashMap());
		return (Map) categories.get(name);
	}

	//the property key in category, created with the default when missing
	public Property getItem(String category, String key, int defaultValue)
	{
		Map props = category(category);
		if (!props.containsKey(key))
			props.put(key, new Property(String.valueOf(defaultValue)));
		return (Property) props.get(key);
	}

	//the property key in category, created with the default when missing
	public Property get(String category, String key, String defaultValue)
	{
		Map props = category(category);
		if (!props.containsKey(key))
			props.put(key, new Property(defaultValue));
		return (Property) props.get(key);
	}
}
