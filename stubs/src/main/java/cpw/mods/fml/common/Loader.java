// Stand-in for FML's loader, written from the project's calls: it creates each @Mod class, fills its
// @SidedProxy fields for the side it runs on, then runs every mod's PreInit, Init and PostInit methods.
package cpw.mods.fml.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

public class Loader
{
	private static Loader instance = new Loader();
	private List mods = new ArrayList();
	private List instances = new ArrayList();

	public static Loader instance()
	{
		return instance;
	}

	//the @Mod annotations of the loaded mods
	public List getModList()
	{
		// Gives @Mod annotations, while FML's getModList gives mod containers.
		return mods;
	}

	public static boolean isModLoaded(String modid)
	{
		for (Object mod : instance.mods)
		{
			if (((Mod) mod).modid().equals(modid))
				return true;
		}
		return false;
	}

	//forgets the loaded mods and loads the given @Mod classes
	public static void loadMods(List modClasses, Side side)
	{
		instance = new Loader();
		try
		{
			for (Object c : modClasses)
			{
				Class modClass = (Class) c;
				for (Field field : modClass.getDeclaredFields())
				{
					SidedProxy proxy = field.getAnnotation(SidedProxy.class);
					if (proxy != null)
					{
						field.setAccessible(true);
						field.set(null, Class.forName(side == Side.SERVER ? proxy.serverSide() : proxy.clientSide()).newInstance());
					}
				}
				instance.mods.add(modClass.getAnnotation(Mod.class));
				instance.instances.add(modClass.newInstance());
				NetworkMod network = (NetworkMod) modClass.getAnnotation(NetworkMod.class);
				if (network != null)
				{
					//the packet handlers of both sides; the client runs in-process
					registerChannels(network.serverPacketHandlerSpec(), Side.SERVER);
					registerChannels(network.clientPacketHandlerSpec(), Side.CLIENT);
				}
			}
			instance.runPhase(Mod.PreInit.class);
			instance.runPhase(Mod.Init.class);
			instance.runPhase(Mod.PostInit.class);
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private void runPhase(Class phase) throws Exception
	{
		for (int i = 0; i < instances.size(); i++)
		{
			Object mod = instances.get(i);
			for (Method method : mod.getClass().getMethods())
			{
				if (!method.isAnnotationPresent(phase))
					continue;
				Object event;
				if (phase == Mod.PreInit.class)
					event = new FMLPreInitializationEvent(((Mod) mods.get(i)).modid());
				else if (phase == Mod.Init.class)
					event = new FMLInitializationEvent();
				else
					event = new FMLPostInitializationEvent();
				method.invoke(mod, event);
			}
		}
	}

	private static void registerChannels(NetworkMod.SidedPacketHandler spec, Side side) throws Exception
	{
		IPacketHandler handler = (IPacketHandler) spec.packetHandler().newInstance();
		for (String channel : spec.channels())
			NetworkRegistry.instance().registerChannel(handler, channel, side);
	}
}
