package appeng;

import java.io.File;

import org.junit.Before;

import standin.Server;
import standin.ServerConsole;

import unnamed.any;
import unnamed.iq;
import unnamed.ur;
import unnamed.yc;

/**
 * The stand-in server started fresh in an empty working folder with every mod on the class path, and
 * player bob joined; tests act through the console's lines as a player would.
 */
public abstract class MEServer
{
	protected iq bob;
	protected yc world;

	static void delete(File file)
	{
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	@Before
	public void startServer()
	{
		Server.stop();
		delete(new File("world"));
		delete(new File("config"));
		delete(new File("alsavio"));
		Server.start();
		world = Server.world(0);
		bob = Server.join("bob");
	}

	/** A console line, as typed. */
	protected void line(String line)
	{
		ServerConsole.handle(line);
	}

	/** Bob places the stack's block at x, y, z (against the block below it). */
	protected void place(ur stack, int x, int y, int z)
	{
		hold(stack);
		line("place bob " + x + " " + (y - 1) + " " + z + " 1");
	}

	/** Puts a copy of the stack in bob's hand. */
	protected void hold(ur stack)
	{
		bob.bJ.a(bob.bJ.c, stack == null ? null : stack.l());
	}

	protected any tile(int x, int y, int z)
	{
		return world.q(x, y, z);
	}
}
