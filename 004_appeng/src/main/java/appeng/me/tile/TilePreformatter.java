/*
 * Holds one storage cell in cellinv and shows its preformatted item list in the 64-slot types
 * inventory. Whenever cellinv's d() runs, TileAlertingInventory copies the cell's list into types,
 * which it reaches by casting te, so it must be created with a TilePreformatter. Only the cell is
 * dropped and saved to NBT under "cell"; types is not written.
 */
package appeng.me.tile;

import appeng.api.Util;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTile;

import java.util.List;

import unnamed.bq;
import unnamed.ur;
import unnamed.yc;

public class TilePreformatter extends AppEngTile {

    public class TileAlertingInventory extends AppEngInternalInventory {

        public TileAlertingInventory(AppEngTile _te, int size) {
            super(_te, size);
        }

        // Mirrors the preformatted item list of the inserted cell into the types inventory.
        @Override
        public void d() {
            super.d();

            if (a(0) != null) {
                IMEInventory mei = Util.getCell(a(0));
                // An empty slot, a cell that is not preformatted, or a null list leaves types
                // untouched.
                if (mei != null && mei.isPreformatted()) {
                    List preformatted = mei.getPreformattedItems();
                    if (preformatted != null) {
                        TilePreformatter tp = ((TilePreformatter) te);
                        AppEngInternalInventory ty = tp.types;
                        // Slot x takes list entry x and slots past the end of the list are
                        // cleared, so a 3-item list fills slots 0 to 2 and empties 3 to 63.
                        // Entries beyond 64 are ignored.
                        for (int x = 0; x < ty.k_(); x++) {
                            if (x < preformatted.size()) {
                                ty.a(x, (ur) preformatted.get(x));
                            } else {
                                ty.a(x, null);
                            }
                        }
                    }
                }
            }
        }
    }

    public TileAlertingInventory cellinv = new TileAlertingInventory(this, 1);
    public AppEngInternalInventory types = new AppEngInternalInventory(this, 64);

    @Override
    public boolean getDrops(yc w, int x, int y, int z, List drops) {
        if (cellinv.a(0) != null) {
            drops.add(cellinv.a(0));
        }
        return true;
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        if (side == 0) {
            return 0;
        }
        if (side == 1) {
            return 22;
        }
        return 5;
    }

    @Override
    public void a(bq tagCompound) {
        super.a(tagCompound);

        ur cell = ur.a(tagCompound.l("cell"));
        cellinv.a(0, cell);
    }

    @Override
    public void b(bq tagCompound) {
        super.b(tagCompound);

        bq tag = new bq();

        if (cellinv.a(0) != null) {
            cellinv.a(0).b(tag);
        }

        tagCompound.a("cell", tag);
    }

}
