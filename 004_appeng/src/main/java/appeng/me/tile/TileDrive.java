/*
 * Runs a 54-slot drive whose inserted cells are combined into one inventory by Util.getCellArray.
 * When sending a packet it measures how full that combined inventory is by types and by bytes,
 * scaled to 0..255. The receiver turns those values into a front texture. Power drain grows with
 * the number of occupied slots.
 */
package appeng.me.tile;

import appeng.api.Util;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IMEInventory;
import appeng.common.IAppEngNetworkTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ke;
import unnamed.md;
import unnamed.ur;

public class TileDrive extends TileMEWInventory implements IAppEngNetworkTile, IGridMachine {

    public TileDrive() {
        super(54);
    }

    @Override
    public void placedBy(md entityliving) {
        int facing = (int) (ke.c((entityliving.z * 4F / 360F) + 2.5D)) & 3;
        rotation = facing;
    }

    /**
     * Side 0 gives 0, side 1 gives 6, and the rotation's main face gives 7. Another face shows the
     * fill texture and the rest show 5. For rotation 0, side 3 gets 7 and side 2 gets the fill
     * texture.
     */
    @Override
    public int getBlockTextureFromSide(int side) {

        if (side == 0)
            return 0;
        if (side == 1)
            return 6;

        if (rotation == 0 && ((side - 2) % 4) == 1)
            return 7;
        if (rotation == 1 && ((side - 2) % 4) == 2)
            return 7;
        if (rotation == 2 && ((side - 2) % 4) == 0)
            return 7;
        if (rotation == 3 && ((side - 2) % 4) == 3)
            return 7;

        // Scales 0..255 to 0..5 and clamps. countSlots 255 gives 5 and typeSlots 128 gives
        // (int)(640/255) = 2, so the texture is 24+5+2×16 = 61.
        int xoffset = (int) (5 * countSlots / 255.0f);
        int yoffset = (int) (5 * typeSlots / 255.0f);

        if (xoffset > 5)
            xoffset = 5;
        if (xoffset < 0)
            xoffset = 0;

        if (yoffset > 5)
            yoffset = 5;
        if (yoffset < 0)
            yoffset = 0;

        if (rotation == 2)
            return (side - 2) % 4 == 1 ? 24 + xoffset + yoffset * 16 : 5;
        if (rotation == 3)
            return (side - 2) % 4 == 2 ? 24 + xoffset + yoffset * 16 : 5;
        if (rotation == 0)
            return (side - 2) % 4 == 0 ? 24 + xoffset + yoffset * 16 : 5;
        if (rotation == 1)
            return (side - 2) % 4 == 3 ? 24 + xoffset + yoffset * 16 : 5;

        return 5;
    }

    @Override
    public String b() {
        return "ME Drive";
    }

    /**
     * Fill ratios scaled to 0..255. configureTilePacket computes them and handleTilePacket reads
     * them.
     */
    short typeSlots;
    short countSlots;

    public IMEInventory getCellArray() {
        // Collects an inventory from each non-null slot that Util.isCell accepts, skipping
        // everything else.
        List invs = new ArrayList();
        for (int x = 0; x < k_(); x++) {
            ur s = a(x);
            if (s != null) {
                if (Util.isCell(s))
                    invs.add(Util.getCell(s));
            }
        }

        return Util.getCellArray(invs);
    }

    /**
     * Reads must match the writes: int rotation, then two shorts.
     */
    public void handleTilePacket(DataInputStream stream) {
        try {
            this.rotation = stream.readInt();
            this.typeSlots = stream.readShort();
            this.countSlots = stream.readShort();

        } catch (IOException e) {
            return;
        }
        this.markForUpdate();
    }

    public void configureTilePacket(DataOutputStream data) {

        try {
            this.typeSlots = this.countSlots = 0;
            IMEInventory ca = this.getCellArray();
            if (ca != null) {
                float tPer = (float) ca.storedItemTypes() / ca.getTotalItemTypes();
                float cPer = (float) ca.usedBytes() / ca.totalBytes();
                // A ratio of 0.25, such as 512 of 2048 bytes, becomes (short)63.75 = 63.
                this.typeSlots = (short) (tPer * 255.0f);
                this.countSlots = (short) (cPer * 255.0f);
            } else {
                this.typeSlots = this.countSlots = 0;
            }
            data.writeInt(this.rotation);
            data.writeShort(this.typeSlots);
            data.writeShort(this.countSlots);
        } catch (IOException e) {
            return;
        }

    }

    @Override
    public int getPowerDrainPerTick() {
        int filled = 0;
        for (int x = 0; x < k_(); x++) {
            if (a(x) != null)
                filled++;
        }

        // Zero when empty, otherwise one unit per started group of 9 occupied slots. 10 slots give
        // ceil(1.11) = 2, and all 54 give 6.
        return filled == 0 ? 0 : Math.max(1, (int) Math.ceil(filled / 9.0));
    }
}
