/*
 * Adds macerator and compressor recipes through Ic2Recipes. It joins and leaves IC2's energy net
 * by posting IC2's load and unload events on the Forge event bus. The constructor throws unless
 * the loader reports IC2.
 */
package appeng.proxy;

import appeng.common.AppEngTile;

import cpw.mods.fml.common.Loader;

import ic2.api.Ic2Recipes;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.common.MinecraftForge;

import unnamed.ur;

/**
 * IndustrialCraft 2 integration: machine recipes and the energy net.
 */
public class ProxyIC2 implements IProxyIC2
{

	public ProxyIC2() throws Exception
	{
		if ( !Loader.isModLoaded( "IC2" ) )
			throw new Exception( "IC2 is not loaded" );
	}

	@Override
	public void addMaceratorRecipe(ur in, ur out)
	{
		Ic2Recipes.addMaceratorRecipe( in, out );
	}

	@Override
	public void addCompressorRecipe(ur in, ur out)
	{
		Ic2Recipes.addCompressorRecipe( in, out );
	}

	/**
	 * Every AppEngTile is offered here, but only those that take energy join the net.
	 */
	@Override
	public void addToEnergyNet(AppEngTile te)
	{
		if ( te instanceof IEnergySink )
			MinecraftForge.EVENT_BUS.post( new EnergyTileLoadEvent( (IEnergySink) te ) );
	}

	@Override
	public void removeFromEnergyNet(AppEngTile te)
	{
		// Uses the same IEnergySink test as addToEnergyNet, so each tile that posted a load event
		// also posts the matching unload event.
		if ( te instanceof IEnergySink )
			MinecraftForge.EVENT_BUS.post( new EnergyTileUnloadEvent( (IEnergySink) te ) );
	}
}
