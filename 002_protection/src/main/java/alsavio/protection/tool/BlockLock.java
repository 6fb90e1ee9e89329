package alsavio.protection.tool;

import alsavio.core.tool.Location;

import java.io.Serializable;
import java.util.ArrayList;

///////////////////////////////////////////
////The class that define BlockLock////
//Implement Serializable
public class BlockLock implements Serializable
{
	//The location of the lock
	public Location location;
	//The owner of the lock
	public String owner;
	//The shared list of the lock
	public ArrayList shareList = new ArrayList();
	
	//The constructor
	public BlockLock(String owner, Location location)
	{
		// The share list starts empty, so only the owner has access until names are added.
		this.owner = owner;
		this.location = location;
	}
	
	//used to test whether a player can access
	public boolean hasAccess(String playerName)
	{
		//if is owner
		if (owner.equals(playerName))
		{
			//true
			return true;
		}
		
		//if is shared
		for (String sharedName : (ArrayList<String>)shareList)
		{
			// Names compare case-sensitively, and the owner is checked before the share list.
			if (sharedName.equals(playerName))
			{
				//true
				return true;
			}
		}
		
		//else, false
		return false;
	}
	
	//used when prepare to print it out
	@Override
	public String toString()
	{
		//return
		return owner + "(" + location + ")";
	}
	
	//used to test equality
	public boolean equals(BlockLock otherLock)
	{
		//if location is different
		if (!location.equals(otherLock.location))
		{
			// Two locks are equal when both location and owner match, and share lists are ignored.
			return false;
		}
		
		//if owner is different
		if (!owner.equals(otherLock.owner))
		{
			return false;
		}
		
		//else, they are equal
		return true;
	}
}
