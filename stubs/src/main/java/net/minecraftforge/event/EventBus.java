// Stand-in for Forge's event bus, written from the project's calls: register() finds the @ForgeSubscribe
// methods of an object, post() calls those whose one parameter takes the event.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private List targets = new ArrayList();
	private List methods = new ArrayList();

	public void register(Object target)
	{
		for (Method method : target.getClass().getMethods())
		{
			if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
			{
				targets.add(target);
				methods.add(method);
			}
		}
	}

	//returns whether the event was cancelled
	public boolean post(Event event)
	{
		for (int i = 0; i < methods.size(); i++)
		{
			Method method = (Method) methods.get(i);
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			try
			{
				method.invoke(targets.get(i), event);
			}
			catch (InvocationTargetException e)
			{
				throw new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
