// Stand-in for FML's world generator, written from the project's calls: run for each new chunk.
package cpw.mods.fml.common;

import java.util.Random;

import unnamed.yc;
import unnamed.zw;

public interface IWorldGenerator
{
	void generate(Random random, int chunkX, int chunkZ, yc world, zw chunkGenerator, zw chunkProvider);
}
