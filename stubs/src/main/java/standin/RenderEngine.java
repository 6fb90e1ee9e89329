// Stand-in for Minecraft 1.4.7's render engine, written from the project's calls: texture names get ids;
// nothing is drawn.
package standin;

import java.util.HashMap;
import java.util.Map;

public class RenderEngine
{
	private Map ids = new HashMap();

	//the texture id of a name
	public int b(String name)
	{
		Integer id = (Integer) ids.get(name);
		if (id == null)
		{
			id = Integer.valueOf(ids.size() + 1);
			ids.put(name, id);
		}
		return id.intValue();
	}

	//binds a texture
	public void b(int id)
	{
	}
}
