/*
 * Runs a block that stores into a single cell. cellinv holds the cell and buffer holds one pending
 * entry. Each g() pass moves the buffer into the cell. It goes through the grid's signalInput when
 * a grid exists, or through the cell's addItems when none does. addItem, for BuildCraft inserters,
 * empties the buffer the same way before handling the offered stack. Power comes from the grid or
 * from the local storedPower, which useMEEnergy debits at the configured multiplier. a(bq) and
 * b(bq) persist the cell, the buffer, the rotation and the power, and the packet pair syncs
 * rotation and cell presence.
 */
package appeng.me.tile;

import appeng.api.Util;
import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngInternalInventory;
import appeng.common.IAppEngNetworkTile;
import appeng.util.Platform;

import buildcraft.api.inventory.ISpecialInventory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.bbb;
import unnamed.bq;
import unnamed.ke;
import unnamed.la;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

public class TileChest extends TilePoweredME implements la, ICellProvider, ISpecialInventory,
        IAppEngNetworkTile, IGridMachine {

    /**
     * Holds the one cell. Whether slot 0 is non-null decides power drain, whether g() stores or
     * ejects the buffer, and whether addItem accepts anything.
     */
    public AppEngInternalInventory cellinv;
    /**
     * One-slot staging area. All inventory accessors of this class forward to it, so whatever is
     * written into it is moved into the cell by g().
     */
    public AppEngInternalInventory buffer;
    /**
     * Set from the loaded cell in a(bq) and from the packet. Used only to choose top texture 4
     * over 3.
     */
    public boolean hasCell;
    /**
     * Quarter-turn facing, 0..3, set by placedBy. It selects which side face shows texture 1.
     */
    public int rotation = 0;

    /**
     * Checks in order: power not required, then the parent's power state, then any local stored
     * power.
     */
    public boolean isPowered() {
        if (!AppEngConfiguration.requirePower)
            return true;
        if (super.isPowered())
            return true;
        return this.storedPower > 0;
    }

    public TileChest() {
        this.cellinv = new AppEngInternalInventory(this, 1);
        this.buffer = new AppEngInternalInventory(this, 1);
    }

    @Override
    public boolean getDrops(yc world, int x, int y, int z, List drops) {

        la inv;

        inv = buffer;
        for (int slot = 0; slot < inv.k_(); ++slot) {
            ur stack = inv.a(slot);

            if (stack != null) {
                drops.add(stack);
                inv.a(slot, null);
            }
        }
        inv = cellinv;
        for (int slot = 0; slot < inv.k_(); ++slot) {
            ur stack = inv.a(slot);

            if (stack != null) {
                drops.add(stack);
                inv.a(slot, null);
            }
        }

        return true;
    }

    @Override
    public int getLightOpacity() {
        return 1;
    }

    @Override
    public boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId,
            bbb renderer) {
        // Box inset by 0.02 on every side except the bottom, which stays at 0.0.
        renderer.a(0.02, 0.0, 0.02, 0.98, 0.98, 0.98);
        renderer.q(block, x, y, z);
        return true;
    }

    public boolean isBlockNormalCube() {
        return false;
    }

    @Override
    public int k_() {
        return 1;
    }

    @Override
    public int getPowerDrainPerTick() {
        // A fixed drain of 1 applies whenever a cell is inserted, whether or not it yields an
        // inventory.
        if (this.cellinv.a(0) != null)
            return 1;
        return 0;
    }

    @Override
    public void g() {
        super.g();
        // With no cell, the else branch ejects the buffer instead of letting it sit unreachable.
        if (this.cellinv.a(0) != null) {

            IGridInterface grid = this.getGrid();
            IMEInventory cell = this.provideCell();

            if (cell != null) {
                if (grid == null) { // no grid? apply power use now.
                    this.useMEEnergy(1);
                }

                ur input = this.buffer.a(0);
                if (input != null) {
                    if (grid != null) {
                        ur output = null;
                        // The value signalInput returns is what was not stored. Writing it back
                        // keeps any leftover in the buffer for the next pass.
                        this.buffer.a(0, output = grid.signalInput(cell, input));

                        // Notifies the grid when everything was taken (null remainder) or when the
                        // remainder's a differs from the input's. An unchanged remainder skips the
                        // notification.
                        if (output == null) {
                            grid.onInventoryChange();
                        } else if (input.a != output.a) {
                            grid.onInventoryChange();
                        }

                    } else {
                        // Without a grid the leftover from addItems goes back to the buffer, and
                        // no change is signalled.
                        this.buffer.a(0, cell.addItems(input));
                    }
                    k.f(l, m, n, k.a(l, m, n));
                }

            }

        } else if (this.buffer.a(0) != null) {
            // Drops the buffered value at this block's position through Platform.spawnDrops and
            // clears the slot.
            List out = new ArrayList();
            out.add(this.buffer.a(0));
            this.buffer.a(0, null);
            Platform.spawnDrops(k, l, m, n, out);
        }
    }

    @Override
    public ur a(int slot) {
        return this.buffer.a(slot);
    }

    @Override
    public IMEInventory provideCell() {
        return Util.getCell(this.cellinv.a(0));
    }

    @Override
    public ur a(int slot, int amount) {
        return this.buffer.a(slot, amount);
    }

    /**
     * Always returns null.
     */
    @Override
    public ur a_(int slot) {
        return null;
    }

    @Override
    public void a(int slot, ur stack) {
        this.buffer.a(slot, stack);
    }

    @Override
    public String b() {
        return "ME Chest";
    }

    @Override
    public int c() {
        return 64;
    }

    @Override
    public void d() {
        super.d();
        // Runs g() right after the parent's d(), so storing happens whenever d() is called.
        this.g();
    }

    @Override
    public boolean a_(qx player) {
        return true;
    }

    public void l_() {
    }

    public void f() {
    }

    /**
     * Side 0 gives 0, side 1 gives 4 or 3 by hasCell, and sides 2..5 give 1 on the one face picked
     * by rotation and 2 elsewhere. For rotation 0, side 3 gives (3-2)%4 = 1, so texture 1.
     * Rotations 1, 2 and 3 pick sides 4, 2 and 5.
     */
    public int getBlockTextureFromSide(int side) {

        if (side == 0)
            return 0;
        if (side == 1)
            return this.hasCell ? 4 : 3;

        if (this.rotation == 0)
            return (side - 2) % 4 == 1 ? 1 : 2;
        if (this.rotation == 1)
            return (side - 2) % 4 == 2 ? 1 : 2;
        if (this.rotation == 2)
            return (side - 2) % 4 == 0 ? 1 : 2;
        if (this.rotation == 3)
            return (side - 2) % 4 == 3 ? 1 : 2;

        // Reached only for a rotation outside 0..3.
        return 2;
    }

    @Override
    public void placedBy(md entityliving) {
        // Scales entityliving.z by 4/360 into quarter turns, offsets it by 2.5, and masks with 3.
        // The mask keeps the result in 0..3 even for negative values.
        int facing = (int) (ke.c((entityliving.z * 4F / 360F) + 2.5D)) & 3;
        this.rotation = facing;
    }

    public void a(bq tagCompound) {

        super.a(tagCompound);
        // Rebuilds the cell from the "cell" compound. b(bq) always writes that key, empty when
        // there is no cell.
        ur cell = ur.a(tagCompound.l("cell"));
        this.cellinv.a(0, cell);
        this.buffer.readFromNBT(tagCompound.l("buffer"));
        this.rotation = tagCompound.c("rotation");
        // Derived from the loaded cell rather than stored, so it cannot disagree with cellinv.
        this.hasCell = this.cellinv.a(0) != null;
        this.storedPower = tagCompound.e("storedPower");
        // The BuildCraft power provider state is loaded only when the proxy exists. The same check
        // guards saving.
        if (AppEng.BCProxy != null)
            AppEng.BCProxy.getPowerFramework().loadPowerProvider(this, tagCompound);
    }

    public void b(bq tagCompound) {
        super.b(tagCompound);

        bq tag = new bq();

        if (this.cellinv.a(0) != null)
            this.cellinv.a(0).b(tag);

        tagCompound.a("cell", tag);

        bq blockBuffer = new bq();
        this.buffer.writeToNBT(blockBuffer);
        tagCompound.a("buffer", blockBuffer);
        // Written as a byte. rotation never leaves 0..3, so nothing is lost.
        tagCompound.a("rotation", (byte) this.rotation);
        tagCompound.a("storedPower", this.storedPower);
        if (AppEng.BCProxy != null)
            AppEng.BCProxy.getPowerFramework().savePowerProvider(this, tagCompound);
    }

    /**
     * Reads must follow the write order in configureTilePacket: int rotation, then boolean. On
     * IOException it returns before markForUpdate.
     */
    public void handleTilePacket(DataInputStream stream) {
        try {

            this.rotation = stream.readInt();
            this.hasCell = stream.readBoolean();

        } catch (IOException e) {
            return;
        }
        this.markForUpdate();
    }

    public void configureTilePacket(DataOutputStream data) {

        try {
            data.writeInt(this.rotation);
            // Sends the live presence of cellinv slot 0, not the hasCell field.
            data.writeBoolean(this.cellinv.a(0) != null);
        } catch (IOException e) {
            return;
        }

    }

    @Override
    public int addItem(ur stack, boolean doAdd, ForgeDirection from) {

        // Without a cell nothing is accepted, both when simulating and when adding.
        if (null == this.cellinv.a(0))
            return 0;

        ur notUsed = null;
        IGridInterface gi = this.getGrid();
        IMEInventory cell = this.provideCell();

        if (cell != null) {
            // Flushes the buffer into the cell first, so earlier pending input is stored before
            // the new stack.
            if (this.buffer.a(0) != null) {
                if (gi != null)
                    this.buffer.a(0, gi.signalInput(cell, this.buffer.a(0)));
                else
                    this.buffer.a(0, cell.addItems(this.buffer.a(0)));
            }

            // Returns stack.a minus the remainder's a. With stack.a = 64 and a remainder with a =
            // 16 it reports 48, or all 64 when the remainder is null.
            if (doAdd) {
                if (gi != null)
                    notUsed = gi.signalInput(cell, stack);
                else
                    notUsed = cell.addItems(stack);

                if (notUsed == null)
                    return stack.a;
                return stack.a - notUsed.a;
            } else {
                // When doAdd is false, calculateItemAddition gives the remainder without
                // inserting. The grid is still notified whenever some part would fit.
                notUsed = cell.calculateItemAddition(stack);
                if (notUsed == null) {
                    if (gi != null)
                        gi.onInventoryChange();
                    return stack.a;
                }
                if ((stack.a - notUsed.a) > 0) {
                    if (gi != null) {
                        gi.onInventoryChange();
                    }
                }
                return stack.a - notUsed.a;
            }

        }
        return 0;
    }

    @Override
    public ur[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount) {
        // Nothing can be pulled out through this path.
        return new ur[0];
    }

    /**
     * Cost is ceil(use × multiplier): with use 1, a multiplier of 0.5 costs 1 and 2.5 costs 3. It
     * is all-or-nothing, so when storedPower is short nothing is deducted and it returns false.
     */
    @Override
    public boolean useMEEnergy(int use) {
        if (!AppEngConfiguration.requirePower)
            return true;
        use = (int) Math.ceil(use * AppEngConfiguration.powerUsageMultiplier);
        if (this.storedPower >= use) {
            this.storedPower -= use;
            return true;
        }
        return false;
    }

    @Override
    public int usePowerForAddition(int items) {

        int itemsCanAdd = 0;
        if (this.getGrid() != null) {
            itemsCanAdd += this.getGrid().usePowerForAddition(items);
        }

        if (itemsCanAdd < items) {
            items -= itemsCanAdd;
            // The local store covers as many items as it pays for at the usage multiplier.
            int covered = (int) (this.storedPower / AppEngConfiguration.powerUsageMultiplier);
            if (covered > items) {
                itemsCanAdd += this.useMEEnergy(items) ? items : 0;
            } else {
                itemsCanAdd += this.useMEEnergy(covered) ? covered : 0;
            }
        }

        return itemsCanAdd;
    }

    @Override
    protected int getMaxStoredPower() {
        // Caps storedPower at 320.
        return 320;
    }

    @Override
    public ur signalInput(IMEInventory ime, ur toAdd) {
        IGridInterface gi = this.getGrid();
        if (gi != null)
            return gi.signalInput(ime, toAdd);
        else
            return ime.addItems(toAdd);
    }
}
