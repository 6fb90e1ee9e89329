package alsavio.protection.tool;

import alsavio.core.event.BlockDestoriedByExplosionEvent;
import alsavio.core.event.PlayerBreakBlockEvent;
import alsavio.core.event.PlayerLeftClickEvent;
import alsavio.core.event.PlayerRightClickEvent;
import alsavio.core.tool.Alsavio;
import alsavio.core.tool.Location;
import alsavio.protection.CommonProxy;

import java.util.ArrayList;

import net.minecraftforge.event.ForgeSubscribe;

import unnamed.iq;

////////////////////////////////////
////The Event Handler for Protection////
public class EventHandler
{
	//on Explosion
	@ForgeSubscribe
	public void onBlockDestoriedByExplosion(BlockDestoriedByExplosionEvent event)
	{
		//get the location
		Location location = new Location(event.posX, event.posZ, event.posY, Alsavio.getDimensionForWorld(event.worldObj));
		//travel the lock list
		for (BlockLock lock : (ArrayList<BlockLock>)CommonProxy.lock)
		{
			//if they are locked
			if (lock.location.equals(location))
			{
				//cancel the event
				event.setCanceled(true);
				// Explosions are stopped at any locked block or any block inside a region, whoever
				// owns it. No access check applies here.
				return;
			}
		}
		//travel the region list
		for (Region region : (ArrayList<Region>)CommonProxy.region)
		{
			//if they are contained
			if (region.contains(location))
			{
				//cancel the event
				event.setCanceled(true);
				return;
			}
		}
	}
	
	//on Player break a block
	@ForgeSubscribe
	public void onPlayerBreakBlock(PlayerBreakBlockEvent event)
	{
		//get the location
		Location location = new Location(event.x, event.y, event.height, event.dimension);
		
		//travel the lock list
		for (int i = 0; i < CommonProxy.lock.size(); i++)
		{
			//get the temp lock
			BlockLock lock = (BlockLock) CommonProxy.lock.get(i);
			//if they are locked
			if (lock.location.equals(location))
			{
				//if player cannot access
				if (!lock.hasAccess(event.player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
						&& alsavio.permission.CommonProxy.getPlayerPermission(event.player.bR).hasPermission("bypasslock")))
				{
					//tell they have no access
					event.player.b("§4You don't have permission to break (" + location + ")");
					// The scan continues past locks the player may use. A block is breakable only
					// if every matching lock and region allows it.
					event.setCanceled(true);
					return;
				}
			}
		}
		//travel the region list
		for (int i = 0; i < CommonProxy.region.size(); i++)
		{
			//get the temp region
			Region region = (Region) CommonProxy.region.get(i);
			//if they are contained
			if (region.contains(location))
			{
				//if player cannot access
				if (!region.hasAccess(event.player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
						&& alsavio.permission.CommonProxy.getPlayerPermission(event.player.bR).hasPermission("bypasslock")))
				{
					//tell they have no access
					event.player.b("§4You don't have permission to break (" + location + ")");
					event.setCanceled(true);
					return;
				}
			}
		}
	}
	
	//on Player Left Click a block
	@ForgeSubscribe
	public void onPlayeLeftClick(PlayerLeftClickEvent event)
	{
		//get the location
		Location location = new Location(event.x, event.y, event.height, event.dimension);
		
		//travel the lock list
		for (BlockLock lock : (ArrayList<BlockLock>)CommonProxy.lock)
		{
			//if they are locked
			if (lock.location.equals(location))
			{
				//if player cannot access
				if (!lock.hasAccess(event.player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
						&& alsavio.permission.CommonProxy.getPlayerPermission(event.player.bR).hasPermission("bypasslock")))
				{
					//tell they have no access
					event.player.b("§4You don't have permission to touch (" + location + ")");
					// Left clicks follow the same rule as breaking: each matching lock and region
					// must grant access, or the click is cancelled.
					event.setCanceled(true);
					return;
				}
			}
		}
		//travel the region list
		for (Region region : (ArrayList<Region>)CommonProxy.region)
		{
			//if they are contained
			if (region.contains(location))
			{
				//if player cannot access
				if (!region.hasAccess(event.player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
						&& alsavio.permission.CommonProxy.getPlayerPermission(event.player.bR).hasPermission("bypasslock")))
				{
					//tell they have no access
					event.player.b("§4You don't have permission to touch (" + location + ")");
					event.setCanceled(true);
					return;
				}
			}
		}
	}
	
	//on Player Right Click a block
	@ForgeSubscribe
	public void onPlayerRightClick(PlayerRightClickEvent event)
	{
		//the pos Player clicked
		Location location = new Location(event.x, event.y, event.height, event.dimension);
		//the Player
		iq player = Alsavio.getPlayer(event.player.bR, false);
		
		//the lock on this block, if any
		BlockLock theLock = null;
		
		//the region containing this block, if any
		Region theRegion = null;
		
		//determine whether the block is locked
		for (BlockLock lock : (ArrayList<BlockLock>)CommonProxy.lock)
		{
			//if they are locked
			if (lock.location.equals(location))
			{
				// Only the first lock found at this location is used below.
				theLock = lock;
				break;
			}
		}
		
		// Access is checked before the pending action, so a denied click returns with the action
		// still pending.
		if (theLock != null)
		{
			//if player cannot access
			if (!theLock.hasAccess(event.player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
					&& alsavio.permission.CommonProxy.getPlayerPermission(event.player.bR).hasPermission("bypasslock")))
			{
				//tell they have no access
				event.player.b("§4You don't have permission to use (" + location + ")");
				event.setCanceled(true);
				return;
			}
		}
		
		//determine whether the block is in the region
		for (Region region : (ArrayList<Region>)CommonProxy.region)
		{
			//if they are contained
			if (region.contains(location))
			{
				// Only the first containing region is used. overlaps() keeps regions made here
				// from sharing blocks.
				theRegion = region;
				break;
			}
		}
		
		if (theRegion != null)
		{
			//if player cannot access
			if (!theRegion.hasAccess(event.player.bR) && !(Alsavio.isModLoaded("alsavio's Permission Mod")
					&& alsavio.permission.CommonProxy.getPlayerPermission(event.player.bR).hasPermission("bypasslock")))
			{
				//tell they have no access
				event.player.b("§4You don't have permission to use (" + location + ")");
				event.setCanceled(true);
				return;
			}
		}
		
		//get what the player is doing
		String action = (String)CommonProxy.action.get(player.bR);
		
		// With no pending action the click proceeds untouched. Commands set "lock", "unlock",
		// "share <name>", "unshare <name>" or "setregion1 <name>", and the first corner click
		// turns the last into "setregion2:<name>:<point1>".
		if (action == null)
		{
			return;
		}
		
		//if the player is locking a block
		else if (action.startsWith("lock"))
		{
			//determine whether the block is locked
			if (theLock == null && theRegion == null)
			{
				//make the block locked
				CommonProxy.lock.add(new BlockLock(player.bR, location));
				//save it
				CommonProxy.lockSaveFile.writeFile();
				//tell the player
				player.a("§6(" + location + ") locked");
				// The click is cancelled so it only serves the command. The action is cleared so
				// the next click is normal.
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			else
			{
				//tell the player
				player.a("§4This block is already locked.");
				// A block already locked or inside any region cannot take a lock. The action is
				// dropped, so the command must be run again.
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
		}
		
		//if the player is unlocking a block
		else if (action.startsWith("unlock"))
		{
			//determine whether the block isn't locked
			if (theLock == null)
			{
				//tell the player
				player.a("§4This block wasn't locked.");
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			// Only the owner or a "bypasslock" holder per Alsavio.checkPermission may unlock. Being
			// on the share list does not count.
			if (!theLock.owner.equals(player.bR) && !Alsavio.checkPermission(player.bR, "bypasslock"))
			{
				//tell the player
				player.a("§4only " + theLock.owner + " can unlock this block");
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			
			
			//make the block unlocked
			CommonProxy.lock.remove(theLock);
			//save it
			CommonProxy.lockSaveFile.writeFile();
			//tell the player
			player.a("§6(" + location + ") unlocked");
			event.setCanceled(true);
			//forget the action
			CommonProxy.action.remove(player.bR);
			return;
		}
		//if the player is setting point 1 of a region
		else if (action.startsWith("setregion1"))
		{
			//get the regionName
			String regionName = action.split(" ")[1];
			//determine whether the block is locked
			if (theLock != null || theRegion != null)
			{
				//tell the player
				player.a("§4This block is already locked.");
				// Point 1 may not lie on a locked block or inside a region.
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			
			//tell the player
			player.a("§6(" + location + ") has been set as point 1.");
			//remember point 1, to make the region
			CommonProxy.action.put(player.bR, "setregion2:" + regionName + ":" + location);
			//tell the player
			player.a("§6Please right click a block to set point 2" + " for " + regionName);
			// Point 1 is kept as the location's string inside a colon-separated action and rebuilt
			// with Location(String) on the second click. The action is not cleared here.
			event.setCanceled(true);
			return;
		}
		
		//if the player is setting point 2 of a region
		else if (action.startsWith("setregion2"))
		{
			//get the regionName
			String regionName = action.split(":")[1];
			//get point 1
			Location point1 = new Location(action.split(":")[2]);
			//make the region done
			Region newRegion = new Region(regionName, player.bR, point1, location);
			
			//check for overlapped
			for (Region region : (ArrayList<Region>)CommonProxy.region)
			{
				//if overlapped
				if (overlaps(newRegion, region))
				{
					//tell the player
					player.a("§4Part of the region selected was already included by " + region);
					// The action is kept on failure, so the next right click retries point 2 with
					// the same point 1 and name.
					event.setCanceled(true);
					return;
				}
			}
			
			//check for locked block
			for (BlockLock lock : (ArrayList<BlockLock>)CommonProxy.lock)
			{
				// A new region may not enclose any existing lock, whoever owns it.
				if (newRegion.contains(lock.location))
				{
					//tell the player
					player.a("§4Part of the region selected was already locked by " + lock);
					event.setCanceled(true);
					return;
				}
			}
			
			//tell the player
			player.b("§6" + newRegion + " set.");
			//add to list
			CommonProxy.region.add(newRegion);
			//save
			CommonProxy.regionSaveFile.writeFile();
			// Point 2 needs no check of its own, since the overlap and lock scans above cover it
			// as part of the region.
			event.setCanceled(true);
			//forget the action
			CommonProxy.action.remove(player.bR);
			return;
		}
		
		//if the player is sharing a block
		else if (action.startsWith("share"))
		{
			//get the share Player
			String share = action.split(" ")[1];
			//determine whether the block isn't locked
			if (theLock == null)
			{
				//tell the player
				player.a("§4This block wasn't locked.");
				// Click sharing applies to locks only. A region is shared by name with the
				// two-argument /share.
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			// Only the owner or a "bypasslock" holder may share. Others are told the owner's name.
			if (!theLock.owner.equals(player.bR) && !Alsavio.checkPermission(player.bR, "bypasslock"))
			{
				//tell the player
				player.a("§4only " + theLock.owner + " can share this block");
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			
			//if the share Player was already shared
			if (theLock.shareList.contains(share))
			{
				//tell the player
				player.a("§4" + theLock + " was already shared with " + share + ".");
				// Duplicate names are refused, so shareList holds each name once.
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			
			//make sure it was shared
			theLock.shareList.add(share);
			//save it
			CommonProxy.lockSaveFile.writeFile();
			//tell the player
			player.a("§6(" + location + ") was shared with " + share + ".");
			// The lock list is saved after every change to a share list.
			event.setCanceled(true);
			//forget the action
			CommonProxy.action.remove(player.bR);
			return;
		}
		
		//if the player is unsharing a block
		else if (action.startsWith("unshare"))
		{
			//get the share Player
			String share = action.split(" ")[1];
			//determine whether the block isn't locked
			if (theLock == null)
			{
				//tell the player
				player.a("§4This block wasn't locked.");
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			// Unshare mirrors share. A missing lock, a non-owner or an unknown name each clear the
			// action without saving.
			if (!theLock.owner.equals(player.bR) && !Alsavio.checkPermission(player.bR, "bypasslock"))
			{
				//tell the player
				player.a("§4only " + theLock.owner + " can unshare this block");
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			
			//if the share Player wasn't shared
			if (!theLock.shareList.contains(share))
			{
				//tell the player
				player.a("§4" + theLock + " wasn't shared with " + share + ".");
				event.setCanceled(true);
				//forget the action
				CommonProxy.action.remove(player.bR);
				return;
			}
			
			//make sure it wasn't shared
			theLock.shareList.remove(share);
			//save it
			CommonProxy.lockSaveFile.writeFile();
			//tell the player
			player.a("§6(" + location + ") was unshared with " + share + ".");
			event.setCanceled(true);
			//forget the action
			CommonProxy.action.remove(player.bR);
			return;
		}
	}
	
	//used to test whether two regions share any block
	private static boolean overlaps(Region a, Region b)
	{
		//if not in the same dimension
		if (a.point1.dimension != b.point1.dimension)
		{
			// Regions in different dimensions never overlap, and only point1's dimension is
			// compared. Otherwise the inclusive ranges must meet on all three axes in any corner
			// order. For example, x 0..5 and x 5..9 share x 5 and count as overlapping.
			return false;
		}
		
		//the ranges must intersect on every axis
		return Math.min(a.point1.x, a.point2.x) <= Math.max(b.point1.x, b.point2.x)
				&& Math.max(a.point1.x, a.point2.x) >= Math.min(b.point1.x, b.point2.x)
				&& Math.min(a.point1.y, a.point2.y) <= Math.max(b.point1.y, b.point2.y)
				&& Math.max(a.point1.y, a.point2.y) >= Math.min(b.point1.y, b.point2.y)
				&& Math.min(a.point1.height, a.point2.height) <= Math.max(b.point1.height, b.point2.height)
				&& Math.max(a.point1.height, a.point2.height) >= Math.min(b.point1.height, b.point2.height);
	}
}
