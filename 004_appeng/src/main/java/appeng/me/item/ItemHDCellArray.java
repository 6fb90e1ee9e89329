/*
 * Largest ItemCell variant: 65536 bytes with 128 per stored type; an empty one gives back a
 * storage cluster part when dismantled.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.common.AppEngMultiItem;

import unnamed.ur;

public class ItemHDCellArray extends ItemCell {

	public ItemHDCellArray(AppEngMultiItem id) {
		super(id);
		name = "ME High Density Storage Array";
		bytes = 65536;
	}

	@Override
	public int BytePerType() {
		return 128;
	}
	
	@Override
	protected ur getInternalPart()
	{
		return Materials.matStorageCluster.l();
	}

}
