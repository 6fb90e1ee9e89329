// Stand-in for Minecraft 1.4.7's NBT compound, written from the project's calls: named values of each kind
// the project stores (text, int, byte, boolean kept as a byte, nested compound).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class bq
{
	//name -> String, Integer, Byte or bq, in the order written
	public final Map values = new LinkedHashMap();

	public void a(String name, String value)
	{
		values.put(name, value);
	}

	//text, "" when missing
	public String i(String name)
	{
		Object v = values.get(name);
		return v instanceof String ? (String) v : "";
	}

	public void a(String name, int value)
	{
		values.put(name, Integer.valueOf(value));
	}

	//int, 0 when missing
	public int e(String name)
	{
		Object v = values.get(name);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public void a(String name, byte value)
	{
		values.put(name, Byte.valueOf(value));
	}

	//byte, 0 when missing
	public byte c(String name)
	{
		Object v = values.get(name);
		return v instanceof Number ? ((Number) v).byteValue() : 0;
	}

	public void a(String name, boolean value)
	{
		a(name, (byte) (value ? 1 : 0));
	}

	public boolean n(String name)
	{
		return c(name) != 0;
	}

	public void a(String name, bq value)
	{
		values.put(name, value);
	}

	//nested compound, an empty one when missing
	public bq l(String name)
	{
		Object v = values.get(name);
		return v instanceof bq ? (bq) v : new bq();
	}

	//a deep copy
	public bq copy()
	{
		bq copy = new bq();
		for (java.util.Iterator it = values.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry) it.next();
			copy.values.put(e.getKey(), e.getValue() instanceof bq ? ((bq) e.getValue()).copy() : e.getValue());
		}
		return copy;
	}

	public boolean equals(Object o)
	{
		return o instanceof bq && values.equals(((bq) o).values);
	}

	public String toString()
	{
		return values.toString();
	}
}
