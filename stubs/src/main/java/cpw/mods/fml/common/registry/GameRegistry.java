// Stand-in for FML's game registry, written from the project's calls.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraftforge.oredict.OreDictionary;

import standin.ShapedRecipe;
import standin.ShapelessRecipe;

import unnamed.amq;
import unnamed.any;
import unnamed.up;
import unnamed.ur;
import unnamed.wj;
import unnamed.wn;
import unnamed.yc;
import unnamed.zw;

public class GameRegistry
{
	//emptied on each server start
	public static List playerTrackers = new ArrayList();

	public static void registerPlayerTracker(IPlayerTracker tracker)
	{
		playerTrackers.add(tracker);
	}

	//registered block names -> blocks, and the world generators
	public static Map blockNames = new LinkedHashMap();
	public static List worldGenerators = new ArrayList();

	//back to the vanilla game: blocks, items, tiles, recipes, ores, generators and the handlers of the mods
	public static void reset()
	{
		amq.resetRegistry();
		any.resetMappings();
		wn.a().b().clear();
		wj.reset();
		OreDictionary.reset();
		blockNames.clear();
		worldGenerators.clear();
		TickRegistry.serverHandlers.clear();
		NetworkRegistry.reset();
	}

	//the block and its item, made from the item class's (int id) constructor
	public static void registerBlock(amq block, Class itemClass, String name)
	{
		try
		{
			itemClass.getConstructor(int.class).newInstance(Integer.valueOf(block.blockID - 256));
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't make the item of block " + name, e);
		}
		blockNames.put(name, block);
	}

	public static void registerTileEntity(Class tileClass, String id)
	{
		any.addMapping(tileClass, id);
	}

	public static void registerWorldGenerator(IWorldGenerator generator)
	{
		worldGenerators.add(generator);
	}

	public static void addRecipe(ur output, Object... spec)
	{
		wn.a().b().add(new ShapedRecipe(output, spec));
	}

	public static void addShapelessRecipe(ur output, Object... spec)
	{
		wn.a().b().add(new ShapelessRecipe(output, spec));
	}

	//runs every world generator on a new chunk, with a random seeded by the chunk
	public static void generateWorld(int chunkX, int chunkZ, yc world)
	{
		zw provider = new zw()
		{
		};
		for (Object generator : worldGenerators)
		{
			Random random = new Random((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L + world.dimension);
			((IWorldGenerator) generator).generate(random, chunkX, chunkZ, world, provider, provider);
		}
	}
}
