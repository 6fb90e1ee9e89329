package alsavio.protection.tool;

import alsavio.core.tool.Location;

import java.io.Serializable;
import java.util.ArrayList;

///////////////////////////////////////////
////The class that define Region////
//Implement Serializable
public class Region  implements Serializable
{
	//the first corner of the Region
	public Location point1;
	//the opposite corner of the Region
	public Location point2;
	//The owner of the region
	public String owner;
	//The shared list of the region
	public ArrayList shareList = new ArrayList();
	//The name of the region
	public String name;
	
	//The constructor
	public Region(String name, String owner, Location point1, Location point2)
	{
		// Corners may be given in any order, since contains() orders each axis itself.
		this.name = name;
		this.owner = owner;
		this.point1 = point1;
		this.point2 = point2;
	}
	
	//The constructor
	public Region(String name, String owner)
	{
		// Leaves both corners null, so contains() needs them set before it is called.
		this.name = name;
		this.owner = owner;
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
	
	//used when search if contains a Location
	public boolean contains(Location location)
	{
		//if not in that dimension
		if (location.dimension != point1.dimension)
		{
			// Only point1's dimension is compared.
			return false;
		}
		
		//if not in x range
		if (point1.x < point2.x)
		{
			// Bounds are inclusive whatever the corner order. For example, point1.x 10 and
			// point2.x 4 accept x from 4 to 10, and equal corners accept only that value.
			if (location.x < point1.x || location.x > point2.x)
			{
				return false;
			}
		}
		else
		{
			if (location.x > point1.x || location.x < point2.x)
			{
				return false;
			}
		}
		
		//if not in y range
		if (point1.y < point2.y)
		{
			if (location.y < point1.y || location.y > point2.y)
			{
				return false;
			}
		}
		else
		{
			if (location.y > point1.y || location.y < point2.y)
			{
				return false;
			}
		}
		
		//if not in height range
		if (point1.height < point2.height)
		{
			if (location.height < point1.height || location.height > point2.height)
			{
				return false;
			}
		}
		else
		{
			if (location.height > point1.height || location.height < point2.height)
			{
				return false;
			}
		}
		
		//or it is contains
		return true;
	}
	
	//used when prepare to print it out
	@Override
	public String toString()
	{
		//return
		return owner + "'s " + name + ":(" + point1 + ")~(" + point2 + ")";
	}
}
