/*
 * A crafting pattern: a matrix of input stacks and one output, set together by encodePattern. It
 * lists condensed requirements, checks craftability in a world, and builds a crafting inventory
 * from an item pool while filling the missing and used lists; it also holds an interface tile and
 * its cluster.
 */
package appeng.api.me.util;

import java.util.List;

import unnamed.InventoryCrafting;
import unnamed.any;
import unnamed.ur;
import unnamed.yc;

public interface IAssemblerPattern
{
	boolean isEncoded();

	void encodePattern(ur[] craftingMatrix, ur output);

	ur[] getCraftingMatrix();

	ur getOutput();

	List condensedRequirements();

	boolean isCraftable(yc world);

	InventoryCrafting getCraftingInv(IMEInventory invItemPool, List missing, List used);

	any getInterface();

	void setInterface(any tileEntity);

	IAssemblerCluster getCluster();
}
