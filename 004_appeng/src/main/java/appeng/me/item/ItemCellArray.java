/*
 * Larger ItemCell variant: 8192 bytes, 32 per type, and an empty one dismantles into a storage
 * block part rather than a storage cell part.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.common.AppEngMultiItem;

import unnamed.ur;

public class ItemCellArray extends ItemCell {

	public ItemCellArray(AppEngMultiItem id) {
		super(id);
		name = "ME Storage Array";
		bytes = 8192;
	}
	
	@Override
	public int BytePerType() {
		return 32;
	}
	
	@Override
	protected ur getInternalPart()
	{
		return Materials.matStorageBlock.l();
	}

}
