/*
 * Holds a named, owned warp location that converts to and from a text form of name, space, owner,
 * colon, location.
 */
package alsavio.teleport.tool;

import alsavio.core.tool.Location;

import java.io.Serializable;

public class WarpPoint implements Serializable{
	public String name;
	public String owner;
	public Location location;

	public WarpPoint(String name,String owner,Location location){
		this.name=name;
		this.owner=owner;
		this.location=location;
	}
	
	// Parses the "name owner:location" form produced by toString()
	public WarpPoint(String info){
		// Only the text between the first and second colon reaches Location; for example, "home
		// bob:X" gives name home, owner bob and a location built from X.
		String[] part=info.split(":");
		this.name=part[0].split(" ")[0];
		this.owner=part[0].split(" ")[1];
		this.location=new Location(part[1]);
	}
	
	@Override
	public String toString(){
		return this.name+" "+this.owner+":"+this.location;
	}
}
