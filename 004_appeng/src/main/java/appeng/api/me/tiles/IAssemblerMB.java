/*
 * One block of an assembler multiblock: it reports completeness, hands back its cluster, and is
 * given a new cluster through updateStatus.
 */
package appeng.api.me.tiles;

import appeng.api.me.util.IAssemblerCluster;

public interface IAssemblerMB
{
	boolean isComplete();

	IAssemblerCluster getCluster();

	void updateStatus(IAssemblerCluster ac);
}
