package appeng.common;

import appeng.api.events.GridTileLoadEvent;
import appeng.api.events.GridTileUnloadEvent;
import appeng.me.GridEnumeration;

import cpw.mods.fml.common.ITickHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.event.ForgeSubscribe;

import unnamed.yc;

/**
 * Collects the spots whose grid changed, and rebuilds the grids through them once a server tick, one
 * enumeration per world.
 */
public class MEGridEvents implements ITickHandler
{
	public static List requests = new ArrayList();

	@ForgeSubscribe
	public void onGridTileLoad(GridTileLoadEvent e)
	{
		AppEng.updateGridAt( e.world, e.coord.x, e.coord.y, e.coord.z );
	}

	/**
	 * The broken tile is gone by the next tick, so its neighbours carry the update.
	 */
	@ForgeSubscribe
	public void onGridTileUnload(GridTileUnloadEvent e)
	{
		for (ForgeDirection dir : ForgeDirection.values())
		{
			if ( dir != ForgeDirection.UNKNOWN )
				AppEng.updateGridAt( e.world, e.coord.x + dir.offsetX, e.coord.y + dir.offsetY, e.coord.z + dir.offsetZ );
		}
	}

	@Override
	public void tickEnd()
	{
		if ( requests.isEmpty() )
			return;

		// taken out first: setting up a grid may queue new requests for the next tick.
		List todo = requests;
		requests = new ArrayList();

		Map enumerations = new LinkedHashMap();
		for (Iterator i = todo.iterator(); i.hasNext();)
		{
			MEUpdateRequest r = (MEUpdateRequest) i.next();
			GridEnumeration ge = (GridEnumeration) enumerations.get( r.world );
			if ( ge == null )
				enumerations.put( r.world, ge = new GridEnumeration( r.world ) );
			ge.add( r.coord );
		}

		for (Iterator i = enumerations.values().iterator(); i.hasNext();)
			((GridEnumeration) i.next()).setupNetworks();
	}
}
