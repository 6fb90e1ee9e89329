package alsavio.protection;

import alsavio.core.io.ObjectSaveFile;
import alsavio.protection.command.DelRegion;
import alsavio.protection.command.ListLock;
import alsavio.protection.command.ListRegion;
import alsavio.protection.command.Lock;
import alsavio.protection.command.SetRegion;
import alsavio.protection.command.Share;
import alsavio.protection.command.Unlock;
import alsavio.protection.command.Unshare;
import alsavio.protection.tool.EventHandler;
import alsavio.protection.tool.Region;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraftforge.common.MinecraftForge;

////////////////////////////////////////////////
////The class that define common proxy class////
//the proxy class between client & server
public class CommonProxy
{
	//the list of Region
	public static ArrayList region = new ArrayList();
	//the List of BlockLock
	public static ArrayList lock = new ArrayList();
	//The save file for Region
	public static ObjectSaveFile regionSaveFile = new ObjectSaveFile("./alsavio/protection/",
			"RegionData.dat", region);
	//The save file for lock
	public static ObjectSaveFile lockSaveFile = new ObjectSaveFile("./alsavio/protection/",
			"LockData.dat", lock);
	//the action the players want to do
	public static HashMap action = new HashMap();

	//called when other classes initialize
	public void init()
	{
		//load file
		loadFile();
		//register the commands
		registerCommands();
		//register the event handler
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}

	//called by init
	private void registerCommands()
	{
		//register delregion command
		new DelRegion().register();
		//register listlock command
		new ListLock().register();
		//register listregion command
		new ListRegion().register();
		//register lock command
		new Lock().register();
		//register setregion command
		new SetRegion().register();
		//register share command
		new Share().register();
		//register unlock command
		new Unlock().register();
		//register unshare command
		new Unshare().register();
	}

	//called by init
	private void loadFile()
	{
		//read file
		regionSaveFile.readFile();
		// Both save files are read before either list is replaced. A file that yields no data
		// leaves the empty list from the field initializer in place.
		lockSaveFile.readFile();
		//read data
		if (regionSaveFile.data != null)
		{
			// This replaces the field, so later code must read CommonProxy.region each time rather
			// than keep an earlier reference.
			region = (ArrayList)regionSaveFile.data;
		}
		if (lockSaveFile.data != null)
		{
			lock = (ArrayList)lockSaveFile.data;
		}
	}

	//used when players use commands
	public static Region getRegion(String regionName)
	{
		// Linear search by exact, case-sensitive name that returns the first match or null.
		// SetRegion refuses names that already exist, so each name matches at most one region.
		for (int i = 0; i < region.size(); i++)
		{
			//get the candidate Region
			Region candidate = (Region)region.get(i);
			//if the name matches
			if (candidate.name.equals(regionName))
			{
				//return it
				return candidate;
			}
		}
		
		//return null
		return null;
	}
}
