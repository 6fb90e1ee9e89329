/*
 * A cluster of assembler blocks, from which the assembler at a given offset is fetched.
 */
package appeng.api.me.util;

import appeng.me.tile.TileAssembler;

public interface IAssemblerCluster
{
	TileAssembler getAssembler(int offset);
}
