/*
 * Tests quartz world generation, the grinder, crafting and smelting recipes, and the integration
 * messages, using the simulated server. restart() rewrites the mod's config file, deletes the
 * world and captures standard error while the server starts, so logged lines can be checked; it
 * then fetches world and bob again. out() captures what one console line prints to standard
 * output, which the craft and smelt checks read. The grinder helpers open its GUI at 0 64 0,
 * shift-click stacks in or out, and crank it by using it while holding the crank. The nested Ores
 * mod registers its ores only while Ores.on is set.
 */
package appeng;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.me.tile.TileDrive;
import appeng.tech1.container.ContainerGrinder;
import appeng.tech1.tile.TileGrinder;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraftforge.oredict.OreDictionary;

import standin.Server;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/**
 * Quartz ore, the grinder, the tools' and dusts' recipes and the other mods' integrations.
 */
public class Tech1Test extends MEServer
{
	/** Another mod with an ore and its dust, and an ore with no dust, when a test asks for them. */
	@Mod(modid = "Tech1TestOres")
	public static class Ores
	{
		/**
		 * Read during Init on each server start, so it has to be set before restart() and can be
		 * cleared straight after.
		 */
		static boolean on;

		@Mod.Init
		public void load(FMLInitializationEvent event)
		{
			if (!on)
				return;
			OreDictionary.registerOre("oreTin", new ur(amq.aM));
			OreDictionary.registerOre("dustTin", new ur(up.aW, 1, 5));
			// oreLead has no dust registered, so the grinder refuses it.
			OreDictionary.registerOre("oreLead", new ur(amq.ax));
		}
	}

	/** Restarts on a new world with the mod's config text from changed to to; gives what was logged. */
	String restart(String from, String to) throws Exception
	{
		Server.stop();
		// The world is deleted so chunks are generated again under the changed config.
		delete(new File("world"));
		Path cfg = Paths.get("config", AppEng.class.getAnnotation(Mod.class).modid() + ".cfg");
		// Replaces every occurrence of from; when from is absent the file stays as it was and the
		// restart only resets the world.
		Files.write(cfg, new String(Files.readAllBytes(cfg), "UTF-8").replace(from, to).getBytes("UTF-8"));
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Standard error is captured because FMLLog writes its lines there; finally puts it back
		// even if start throws.
		System.setErr(new PrintStream(log, true));
		try
		{
			Server.start();
		}
		finally
		{
			System.setErr(err);
		}
		world = Server.world(0);
		bob = Server.join("bob");
		return log.toString();
	}

	/** What a console line prints. */
	String out(String line)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true));
		try
		{
			line(line);
		}
		finally
		{
			System.setOut(out);
		}
		return text.toString();
	}

	/** Generates chunk 0 0; the highest quartz ore in and around it, -1 if none. */
	int highestQuartz()
	{
		line("generate 0 0");
		int top = -1;
		// Scans x and z from -3 to 24 around chunk 0 0, below y 64, and matches both the block id
		// and the metadata of the quartz block.
		for (int x = -3; x < 25; x++)
			for (int z = -3; z < 25; z++)
				for (int y = 0; y < 64; y++)
					if (world.a(x, y, z) == Blocks.blkQuartz.c && world.getMeta(x, y, z) == Blocks.blkQuartz.j())
						top = Math.max(top, y);
		return top;
	}

	@Test
	public void generatedChunkHoldsQuartzVeinsByTheConfig() throws Exception
	{
		// The default config yields quartz above y 30; a depth modifier of -40 keeps every vein at
		// or below 30, and turning world gen off leaves none.
		assertTrue(highestQuartz() > 30);
		restart("oreDepthModifier=0", "oreDepthModifier=-40");
		int top = highestQuartz();
		assertTrue("" + top, top >= 0 && top <= 30);
		restart("enableWorldGenQuartz=true", "enableWorldGenQuartz=false");
		assertEquals(-1, highestQuartz());
	}

	/** Bob opens the grinder at 0 64 0 and shift-clicks the stack in from his hand. */
	TileGrinder load(ur stack)
	{
		// An empty hand makes the use open the GUI, whereas holding the crank makes it crank.
		hold(null);
		line("use bob 0 64 0 1");
		assertTrue(bob.bL instanceof ContainerGrinder);
		hold(stack);
		line("click bob 2 shift");
		line("close bob");
		return (TileGrinder) tile(0, 64, 0);
	}

	/** Bob takes out what the grinder's slot holds. */
	void unload(int slot)
	{
		hold(null);
		line("use bob 0 64 0 1");
		line("click bob " + slot + " shift");
		line("close bob");
	}

	void crank(int turns)
	{
		hold(Materials.matCrank);
		for (int i = 0; i < turns; i++)
			line("use bob 0 64 0 1");
	}

	void assertHolds(TileGrinder grinder, int slot, ur item, int count)
	{
		ur in = grinder.inv.a(slot);
		// A count of 0 requires an empty slot; otherwise item.a(in) must hold and the count must
		// match, and the message shows what the slot held.
		assertTrue(slot + ": " + (in == null ? "empty" : in.a + " x " + in.r()), count == 0 ? in == null : item.a(in) && in.a == count);
	}

	@Test
	public void grinderGrindsOresIntoDustsAfterTheirCranks()
	{
		place(Blocks.blkGrinder, 0, 64, 0);
		load(new ur(up.n));
		// The grinder does not take up.n, so it stays in bob's hand.
		assertTrue(new ur(up.n).a(bob.bS()));
		TileGrinder grinder = load(new ur(amq.K, 3));
		// Seven cranks give nothing; the eighth grinds one of the 3 ores into 2 dust, and 16 more
		// grind the other two, 6 dust in all.
		crank(7);
		assertHolds(grinder, 1, null, 0);
		crank(1);
		assertHolds(grinder, 0, new ur(amq.K), 2);
		assertHolds(grinder, 1, Materials.matIronDust, 2);
		crank(16);
		assertHolds(grinder, 0, null, 0);
		assertHolds(grinder, 1, Materials.matIronDust, 6);
	}

	@Test
	public void oreDictionaryOresGrindIntoTwoOfTheirDustUnlessGivenTheirOwnRecipe() throws Exception
	{
		// Init reads this flag during the restart, and finally clears it even if the start fails.
		Ores.on = true;
		try
		{
			restart("", "");
		}
		finally
		{
			Ores.on = false;
		}
		place(Blocks.blkGrinder, 0, 64, 0);
		TileGrinder grinder = load(new ur(amq.ax));
		// The ore with no dust is refused and the input slot stays empty.
		assertHolds(grinder, 0, null, 0);
		load(new ur(amq.aM));
		crank(8);
		assertHolds(grinder, 1, new ur(up.aW, 1, 5), 2);
		// Emptying slot 1 makes the quartz dust count start at zero.
		unload(1);
		load(Blocks.blkQuartz);
		crank(8);
		// Quartz ore has its own recipe, so it yields 10 dust instead of the 2 an ore dictionary
		// ore gives.
		assertHolds(grinder, 1, Materials.matQuartzDust, 10);
	}

	String spec(ur stack)
	{
		// The form in which craft and smelt lines name items, with - for an empty grid square.
		return stack == null ? "-" : stack.c + ":" + stack.j();
	}

	void assertMakes(ur result, String line)
	{
		String made = out(line);
		// Passes when the printed text names one of result in spec form.
		assertTrue(line + ": " + made, made.contains("1 x " + result.r() + " (" + spec(result) + ")"));
	}

	@Test
	public void toolsCraftFromTheirRecipesAndDustsSmelt()
	{
		String q = spec(Materials.matQuartz), s = spec(new ur(up.D));
		// Three quartz across the top row and s in the middle of the two rows below: the pick's
		// shape.
		assertMakes(Items.toolQuartzPick, "craft " + q + " " + q + " " + q + " - " + s + " - - " + s + " -");
		assertMakes(new ur(up.o), "smelt " + spec(Materials.matIronDust));
	}

	@Test
	public void withoutTheOtherModsEachIntegrationIsOffAndNoPowerIsRequired() throws Exception
	{
		String log = restart("", "");
		// With none of these mods present, each integration logs that it is disabled.
		for (String mod : new String[] { "BC", "LP", "CC", "Factorization", "IC", "TE" })
			assertTrue(mod, log.contains("[AppEng] " + mod + " Integration Disabled."));
		assertTrue(log.contains("[AppEng] No power source, disabling power requirements."));
		// With no power source the requirement is dropped, so the drive reports power without any
		// energy injected.
		assertFalse(AppEngConfiguration.requirePower);
		place(Blocks.blkController, 0, 64, 0);
		place(Blocks.blkDrive, 1, 64, 0);
		line("tick 2");
		assertTrue(((TileDrive) tile(1, 64, 0)).isPowered());
	}
}
