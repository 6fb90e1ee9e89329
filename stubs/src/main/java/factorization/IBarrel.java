// Stand-in for Factorization's barrel, written from the project's calls: a tile that holds any count of one
// item type up to its most.
package factorization;

import unnamed.ur;

public interface IBarrel
{
	//the item type, or null when the barrel holds none
	ur getItem();

	void setItem(ur type);

	int getItemCount();

	void setItemCount(int count);

	int getMaxItemCount();
}
