/*
 * Groups grid tile entities into connected networks with a breadth-first flood and then powers or
 * unpowers each network by how many controllers it holds. Callers seed the queue with add, then
 * call setupNetworks, which drains Layer through initNode; initNode probes all six neighbours via
 * testConnection, which queues unseen neighbours and reports the networks of already placed
 * neighbours that pass the enable, colour and direction checks. Those networks are joined or
 * merged, or a fresh one is made. The Used table makes sure each location is queued at most once
 * across the whole run.
 */
package appeng.me;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IOptionalMETile;
import appeng.api.me.util.Grid;
import appeng.me.tile.TileController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.any;
import unnamed.yc;
import net.minecraftforge.common.ForgeDirection;

public class GridEnumeration {
	
	private yc world;
	/**
	 * Every network built so far; mergeNetworks removes the ones it absorbs, and the list persists
	 * across setupNetworks calls.
	 */
	private List Networks;
	/**
	 * FIFO of entities waiting for initNode, fed by add and by testConnection.
	 */
	private Queue Layer;
	/**
	 * Keyed by WorldCoord.toString(), so coordinates with equal strings count as one location; the
	 * stored value is never read.
	 */
	private Hashtable Used;
	
	public class NetworkNode
	{
		/**
		 * Null until Network.add points it at the network holding this node.
		 */
		Network net;
		IGridTileEntity te;
		NetworkNode(IGridTileEntity _te){
			te = _te;
			net = null;
		}
		public IGridTileEntity getTile() 
		{
			return te;
		}
	}
	
	public class Network
	{
		List Nodes;
		Network(){
			Nodes = new ArrayList();
		}
		/**
		 * A node whose tile is already listed is not added again, but its net is still pointed
		 * here.
		 */
		void add(NetworkNode n)
		{
			if (!hasTileEntity(n))
				Nodes.add(n);
			n.net = this;
		}
		/**
		 * Linear scan comparing tiles by reference; returns null if absent.
		 */
		NetworkNode findNetworkNode(IGridTileEntity te) {
			for(Iterator iterator = Nodes.iterator(); iterator.hasNext();)
			{
				NetworkNode x = (NetworkNode) iterator.next();
				if (x.te == te)
					return x;
			}
			return null;
			
		}
		boolean hasTileEntity(NetworkNode n)
		{
			for(Iterator iterator = Nodes.iterator(); iterator.hasNext();)
			{
				NetworkNode x = (NetworkNode) iterator.next();
				if (x.te == n.te)
					return true;
			}
			return false;
		}
	}
	
	// Unvisited neighbours are queued for later; visited ones that can link to src contribute their network.
	void testConnection(IGridTileEntity src, ForgeDirection dir, List nets)
	{
		any te = (any) src;
		
		// The neighbour one step along dir from src.
		any oppo = world.q(te.l + dir.offsetX, te.m + dir.offsetY, te.n + dir.offsetZ);
		if (oppo != null && oppo instanceof IGridTileEntity)
		{
			IGridTileEntity gte = (IGridTileEntity)oppo;
			// No link is made on first sight; when the neighbour is later dequeued, src is already
			// placed, so the link forms from that side.
			if (!hasVisited(gte.getLocation()))
			{
				markVisited(gte.getLocation());
				Layer.add(gte);
				return;
			}
			
			// Null means the neighbour is visited but still waiting in Layer, not yet in any
			// network.
			NetworkNode nn = findNode(gte);
			if (nn == null)
				return;
			
			if (gte instanceof IOptionalMETile)
				if (!((IOptionalMETile)gte).isEnabled())
					return;

			if (src instanceof IOptionalMETile)
				if (!((IOptionalMETile)src).isEnabled())
					return;

			if (gte instanceof IColoredMETile && src instanceof IColoredMETile)
				if (((IColoredMETile)gte).getColor() != ((IColoredMETile)src).getColor())
					return;
							
			if (gte instanceof IDirectionalMETile)
			{
				IDirectionalMETile d = (IDirectionalMETile)gte;
				// The neighbour sees src from the opposite face.
				if (!d.canConnect(dir.getOpposite()))
					return;
			}
			
			if (src instanceof IDirectionalMETile)
			{
				IDirectionalMETile d = (IDirectionalMETile)src;
				if (!d.canConnect(dir))
					return;
			}
			
			// Network has no equals override, so indexOf matches by identity and each network is
			// reported once.
			if (nets.indexOf(nn.net) == -1)
				nets.add(nn.net);
		}
	}
	
	List findConnectedNetwork(IGridTileEntity te)
	{
		// The probe order decides which network is first in the list and so survives a merge.
		List nets = new ArrayList();
		testConnection(te, ForgeDirection.DOWN, nets);
		testConnection(te, ForgeDirection.UP, nets);
		testConnection(te, ForgeDirection.EAST, nets);
		testConnection(te, ForgeDirection.WEST, nets);
		testConnection(te, ForgeDirection.NORTH, nets);
		testConnection(te, ForgeDirection.SOUTH, nets);
		return nets;
	}
	
	Network mergeNetworks(List nets)
	{
		// Needs a non-empty list, and it removes entries from the caller's list.
		Network result = (Network) nets.get(0);
		nets.remove(0);
		for(Iterator iterator = nets.iterator(); iterator.hasNext();)
		{
			Network x = (Network) iterator.next();		
			for(Iterator iterator2 = x.Nodes.iterator(); iterator2.hasNext();)
			{
				NetworkNode n = (NetworkNode) iterator2.next();
				result.add(n);
			}			
			// Example: for [A, B, C], A gains every node of B and C, and B and C leave Networks.
			Networks.remove(x);
		}
		
		return result;
	}
	
	NetworkNode findNode(IGridTileEntity te)
	{
		for(Iterator iterator = Networks.iterator(); iterator.hasNext();)
		{
			Network n = (Network)iterator.next();			
			NetworkNode x = n.findNetworkNode(te);
			if (x != null)
				return x;		
		}
		
		return null;
	}

	NetworkNode initNode(IGridTileEntity te)
	{
		// An already placed tile returns its existing node without probing neighbours.
		for(Iterator iterator = Networks.iterator(); iterator.hasNext();)
		{
			Network n = (Network)iterator.next();			
			NetworkNode x = n.findNetworkNode(te);
			if (x != null)
				return x;		
		}
				
		List connected = findConnectedNetwork(te);
		// Example: te touches nodes of networks A and B, so both become one network and te joins
		// it.
		if (connected.size() > 1)
		{
			NetworkNode nn = new NetworkNode(te);
			Network out = mergeNetworks(connected);
			out.add(nn);
			return nn;
		}
		
		if (connected.size() == 1)
		{
			NetworkNode nn = new NetworkNode(te);
			Network net = (Network) connected.get(0);
			net.add(nn);
			return nn;
		}
		
		// No linked neighbour gives te its own network; the first seed always lands here, because
		// its neighbours are only being queued.
		Network emptyNet = new Network();
		Networks.add(emptyNet);
		NetworkNode nn = new NetworkNode(te);
		emptyNet.add(nn);		
		return nn;
	}
	
	public GridEnumeration(yc _world){
		world = _world;
		Layer = new LinkedList();
		Networks = new ArrayList();
		Used = new Hashtable();	
	}
	
	void markVisited(WorldCoord loc)
	{
		Used.put(loc.toString(), true);		
	}
	
	boolean hasVisited(WorldCoord loc)
	{
		return Used.containsKey(loc.toString());
	}
	
	// A network is only powered when it has exactly one controller.
	public void setupNetworks()
	{
		// initNode can enqueue more entities through testConnection, so this runs until the flood
		// is exhausted.
		while(!Layer.isEmpty())
		{
			IGridTileEntity en = (IGridTileEntity) Layer.poll();
			if (en != null)
				initNode(en);
		}
		
		for(Iterator iterator = Networks.iterator(); iterator.hasNext();)
		{
			Network n = (Network)iterator.next();			
			List Controllers = new ArrayList();
			for(Iterator iterator2 = n.Nodes.iterator(); iterator2.hasNext();)
			{
				NetworkNode nn = (NetworkNode) iterator2.next();
				IGridTileEntity gte = nn.getTile();
				if (gte instanceof TileController)
					Controllers.add(gte);
			}
			
			// Without a controller, every node is detached and unpowered.
			if (Controllers.size() == 0)
			{
				for(Iterator iterator2 = n.Nodes.iterator(); iterator2.hasNext();)
				{
					NetworkNode nn = (NetworkNode) iterator2.next();
					IGridTileEntity gte = nn.getTile();
					gte.setGrid(null);
					gte.setPowerStatus(false);
				}				
			}
			else if (Controllers.size() == 1)
			{
				// A single controller receives the whole node list.
				for(Iterator iterator2 = Controllers.iterator(); iterator2.hasNext();)
				{
					TileController tc = (TileController) iterator2.next();
					tc.configureController(n.Nodes);
				}
			}
			else
			{
				// With several controllers, each is configured with null and every node is
				// detached and unpowered.
				for(Iterator iterator2 = Controllers.iterator(); iterator2.hasNext();)
				{
					TileController tc = (TileController) iterator2.next();
					tc.configureController(null);
				}
				
				for(Iterator iterator2 = n.Nodes.iterator(); iterator2.hasNext();)
				{
					NetworkNode nn = (NetworkNode) iterator2.next();
					IGridTileEntity gte = nn.getTile();
					gte.setGrid(null);
					gte.setPowerStatus(false);
				}
			}
			
		}
		
	}
	
	public void add(WorldCoord loc)
	{	
		// A seen location is never queued twice.
		if (hasVisited(loc))
			return;

		IGridTileEntity entity = Grid.getGridEntity(world, loc.x, loc.y, loc.z);
		// A location is marked only when an entity exists, so an empty one can be probed again by
		// a later add.
		if (entity != null)
		{
			Layer.add(entity);
			markVisited(loc);
		}
	}

	

}
