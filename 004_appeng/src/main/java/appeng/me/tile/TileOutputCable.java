/*
 * A directional ME cable end that, while the grid is powered, takes items matching its eight
 * template slots out of the grid's cell array and adds them to the inventory one block along its
 * orientation, or asks the controller to craft them, depending on StackMode. Each call to g()
 * counts down delay and calls OutputItems every sixth call, subject to RedstoneMode, while
 * pulseRedStone drives the OnPulse mode. pushItem delivers a given stack to the same neighbour.
 * Both delivery paths cap the amount by what usePowerForAddition allows. orientation and color are
 * shared by the drawing, collision and selection code, which build cable arms toward every
 * neighbour connectsTo accepts except on the orientation face; both are saved to NBT and sent in
 * tile packets.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngMultiBlock;
import appeng.common.IAppEngNetworkTile;
import appeng.me.crafting.CraftingManager;
import appeng.util.IConfigEnum;
import appeng.util.ICustomCollision;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.any;
import unnamed.aoe;
import unnamed.bbb;
import unnamed.bq;
import unnamed.la;
import unnamed.lq;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

public class TileOutputCable extends TileME implements IPushable, ITileIOCable, IConfigureableTile, IAppEngNetworkTile,
        IGridMachine, IDirectionalMETile, IColoredMETile, ICustomCollision {

    /**
     * The face the output points at: items go to the block one step this way, and no cable arm or
     * connection is made on this face.
     */
    ForgeDirection orientation;
    /**
     * Records outstanding crafting requests so OutputItems does not request again while isCrafting
     * reports true for an item.
     */
    CraftingManager craftingManager;
    /**
     * Index into cableColorTexturesLit for drawing; connectsTo joins a coloured neighbour only
     * when its colour equals this value.
     */
    int color;

    /**
     * Ignore outputs on every cycle of g(), WhenOff only without a redstone signal, WhenOn only
     * with one, and OnPulse only from pulseRedStone.
     */
    enum RedstoneMode implements IConfigEnum {

        Ignore, WhenOff, WhenOn, OnPulse;

        @Override
        public IConfigEnum[] getValues() {
            return RedstoneMode.values();
        }
    };

    /**
     * Single asks for 1 item per cycle and Stack for itstck.d(). Craft extracts, and asks for
     * crafting only when extraction returns null. CraftOnly never extracts and only sends crafting
     * requests.
     */
    enum StackMode implements IConfigEnum {

        Single, Stack, Craft, CraftOnly;

        @Override
        public IConfigEnum[] getValues() {
            return StackMode.values();
        }
    };

    /**
     * Countdown of g() calls between output attempts.
     */
    int delay = 0;
    /**
     * Eight template slots: each non-null slot names what OutputItems tries to deliver.
     */
    public AppEngInternalInventory item;
    RedstoneMode rsMode = RedstoneMode.Ignore;

    StackMode sMode = StackMode.Single;

    public TileOutputCable() {
        orientation = ForgeDirection.UP;
        color = 0;
        rsMode = RedstoneMode.Ignore;
        this.item = new AppEngInternalInventory(this, 8);
        craftingManager = new CraftingManager();
    }

    @Override
    public void setGrid(IGridInterface gi) {
        super.setGrid(gi);
        // A new grid gets a new CraftingManager, so requests recorded against the previous grid no
        // longer block new ones.
        craftingManager = new CraftingManager();
    }

    @Override
    public int getLightValue() {
        return 0;
    }

    @Override
    public int getLightOpacity() {
        return 1;
    }

    @Override
    public void setOrientationBySide(qx player, int side, float hitX, float hitY, float hitZ) {
        super.setOrientationBySide(player, side, hitX, hitY, hitZ);
        orientation = ForgeDirection.getOrientation(side);

        // take over the colour of the cable this output was placed against
        WorldCoord pos = new WorldCoord(this.l, this.m, this.n);
        pos.add(orientation, -1);

        // If that block is not an IColoredMETile, color keeps its current value, which is 0 for a
        // new tile.
        any te = k.q(pos.x, pos.y, pos.z);
        if (te instanceof IColoredMETile) {
            IColoredMETile colored = (IColoredMETile) te;
            this.color = colored.getColor();
        }
    }

    /**
     * A neighbour joins only if it is an IDirectionalMETile accepting the face that points back
     * here, or an IColoredMETile with the same color, or else any TileME. A position with no tile
     * gives false.
     */
    public boolean connectsTo(ym world, int x, int y, int z) {
        any te = world.q(x, y, z);

        ForgeDirection directionTo = this.getLocation().DirectionTo(new WorldCoord(x, y, z));

        if (te instanceof IDirectionalMETile) {
            IDirectionalMETile dmet = (IDirectionalMETile) te;
            if (!dmet.canConnect(directionTo.getOpposite())) {
                return false;
            }
        }

        if (te instanceof IColoredMETile) {
            return ((IColoredMETile) te).getColor() == this.getColor();
        }

        return te instanceof TileME;
    }

    /**
     * Draws a centre cube of half-size Thickness when center is set, plus one arm for each
     * connected neighbour except on the orientation face. Each arm runs from the block face to 0.5
     * ± (Thickness + pull), so Thickness 0.18 and pull 0.06 make the west arm span 0.0 to 0.26.
     */
    public void renderCableAt(double Thickness, ym world, int x, int y, int z, amq block, int modelId,
            bbb renderer, int texture, boolean center, double pull) {
        // renderer.d is given texture for these boxes and is set back to -1 once all arms are
        // drawn.
        renderer.d = texture;
        if (center) {
            renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness, 0.5 + Thickness, 0.5 + Thickness);
            renderer.q(block, x, y, z);
        }

        if (connectsTo(world, x - 1, y, z) && orientation != ForgeDirection.WEST) {
            renderer.a(0.0, 0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness - pull, 0.5 + Thickness, 0.5 + Thickness);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x + 1, y, z) && orientation != ForgeDirection.EAST) {
            renderer.a(0.5 + Thickness + pull, 0.5 - Thickness, 0.5 - Thickness, 1.0, 0.5 + Thickness, 0.5 + Thickness);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x, y, z - 1) && orientation != ForgeDirection.NORTH) {
            renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.0, 0.5 + Thickness, 0.5 + Thickness, 0.5 - Thickness - pull);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x, y, z + 1) && orientation != ForgeDirection.SOUTH) {
            renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness + pull, 0.5 + Thickness, 0.5 + Thickness, 1.0);
            renderer.q(block, x, y, z);
        }

        if (connectsTo(world, x, y - 1, z) && orientation != ForgeDirection.DOWN) {
            renderer.a(0.5 - Thickness, 0.0, 0.5 - Thickness, 0.5 + Thickness, 0.5 - Thickness - pull, 0.5 + Thickness);
            renderer.q(block, x, y, z);
        }

        if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
            renderer.a(0.5 - Thickness, 0.5 + Thickness + pull, 0.5 - Thickness, 0.5 + Thickness, 1.0, 0.5 + Thickness);
            renderer.q(block, x, y, z);
        }

        renderer.d = -1;
    }

    /**
     * Draws one slab of the tip on the orientation side, centred at 0.5 + (0.5 − offset) along
     * orientation, with half-thickness 0.076 on that axis and Thickness across it. For EAST with
     * offset 0.076 and Thickness 0.1, x spans 0.848 to 1.0 and y and z span 0.4 to 0.6.
     */
    public void renderTipPart(amq block, bbb renderer, float offset, float Thickness, int x, int y, int z) {
        renderer.d = 14;

        float offX = orientation.offsetX / 2.0f;
        float offY = orientation.offsetY / 2.0f;
        float offZ = orientation.offsetZ / 2.0f;

        float centerX = 0.5f;
        float centerY = 0.5f;
        float centerZ = 0.5f;

        centerX += orientation.offsetX * -offset;
        centerY += orientation.offsetY * -offset;
        centerZ += orientation.offsetZ * -offset;

        // Only the axis orientation lies on has a non-zero offset, so only that axis gets the
        // fixed 0.076.
        float thickX = Math.abs(orientation.offsetX) > 0.1 ? 0.076f : Thickness;
        float thickY = Math.abs(orientation.offsetY) > 0.1 ? 0.076f : Thickness;
        float thickZ = Math.abs(orientation.offsetZ) > 0.1 ? 0.076f : Thickness;

        renderer.a(centerX + offX - thickX, centerY + offY - thickY, centerZ + offZ - thickZ, centerX + offX + thickX, centerY + offY + thickY, centerZ + offZ + thickZ);

        renderer.q(block, x, y, z);
        renderer.d = -1;
    }

    @Override
    public boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId, bbb renderer) {
        renderer.f = true;

        // this.color must be a valid index into cableColorTexturesLit.
        int cableColor = cableColorTexturesLit[this.color];
        // The coloured pass draws the centre and thin arms at 0.11. The second pass draws thicker
        // arms at 0.18 with texture 17, with no centre, pulled back 0.06 from the middle.
        this.renderCableAt(0.11, world, x, y, z, block, modelId, renderer, cableColor, true, 0.0);
        this.renderCableAt(0.18, world, x, y, z, block, modelId, renderer, 17, false, 0.06);

        // The four slabs step inward by 0.076 each and widen from 0.1 to 0.25. With half-thickness
        // 0.076, each one overlaps the next by half: for EAST the first spans 0.848 to 1.0 and the
        // second 0.772 to 0.924.
        renderTipPart(block, renderer, 0.076f, 0.1f, x, y, z);
        renderTipPart(block, renderer, 0.152f, 0.15f, x, y, z);
        renderTipPart(block, renderer, 0.22799999f, 0.2f, x, y, z);
        renderTipPart(block, renderer, 0.304f, 0.25f, x, y, z);

        renderer.f = false;
        return true;
    }

    @Override
    public void a(bq tag) {

        super.a(tag);

        // Keys match the ones b() writes.
        color = tag.c("co");
        orientation = ForgeDirection.getOrientation(tag.c("ori"));
        item.readFromNBT(tag.l("it"));
        // A name that is not a constant makes valueOf throw. Both modes then go back to Ignore and
        // Single, even if rsMode had already parsed.
        try {
            rsMode = RedstoneMode.valueOf(tag.i("rsMode"));
            sMode = StackMode.valueOf(tag.i("sMode"));

        } catch (IllegalArgumentException err) {
            rsMode = RedstoneMode.Ignore;
            sMode = StackMode.Single;
        }
    }

    @Override
    public void b(bq tag) {

        super.b(tag);

        tag.a("co", (byte) color);
        // orientation is stored by ordinal for ForgeDirection.getOrientation; the modes are stored
        // by name so a() can read them back with valueOf.
        tag.a("ori", (byte) orientation.ordinal());
        tag.a("rsMode", rsMode.toString());
        tag.a("sMode", sMode.toString());
        bq it = new bq();
        // When item is null, an empty sub-tag is still written under it.
        if (item != null) {
            item.writeToNBT(it);
        }
        tag.a("it", it);
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        return 17;
    }

    @Override
    public boolean isBlockNormalCube() {
        return false;
    }

    @Override
    public void addCollidingBlockToList(yc world, int x, int y, int z, aoe axisalignedbb, List arraylist, lq entity) {
        // Collision uses a core from 0.32 to 0.68 plus one arm per connected side except the
        // orientation face. Each piece is passed to blk.a before configureCollidingBlockToList is
        // called.
        float minPos = 0.32f;
        float maxPos = 0.68f;

        AppEngMultiBlock blk = (AppEngMultiBlock) q();

        blk.a(minPos, minPos, minPos, maxPos, maxPos, maxPos);
        blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);

        if (connectsTo(world, x - 1, y, z) && orientation != ForgeDirection.WEST) {
            blk.a(0.0f, minPos, minPos, maxPos, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x + 1, y, z) && orientation != ForgeDirection.EAST) {
            blk.a(minPos, minPos, minPos, 1.0f, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }

        if (connectsTo(world, x, y - 1, z) && orientation != ForgeDirection.DOWN) {
            blk.a(minPos, 0.0f, minPos, maxPos, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
            blk.a(minPos, minPos, minPos, maxPos, 1.0f, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y, z - 1) && orientation != ForgeDirection.NORTH) {
            blk.a(minPos, minPos, 0.0f, maxPos, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y, z + 1) && orientation != ForgeDirection.SOUTH) {
            blk.a(minPos, minPos, minPos, maxPos, maxPos, 1.0f);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }

        // This last blk.a call puts 0 to 1 back on every axis, so blk does not keep the last arm's
        // values.
        blk.a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public aoe getSelectedBoundingBoxFromPool(yc world, int x, int y, int z) {

        // The selection is one box. It starts at 0.25 to 0.75, and each connected side except the
        // orientation face stretches that bound to the block face, so west and east connections
        // give x from 0.0 to 1.0.
        float thickness = 0.25f;
        float xminPos = 0.5f - thickness;
        float xmaxPos = 0.5f + thickness;
        float yminPos = 0.5f - thickness;
        float ymaxPos = 0.5f + thickness;
        float zminPos = 0.5f - thickness;
        float zmaxPos = 0.5f + thickness;

        if (connectsTo(world, x - 1, y, z) && orientation != ForgeDirection.WEST) {
            xminPos = 0.0f;
        }
        if (connectsTo(world, x + 1, y, z) && orientation != ForgeDirection.EAST) {
            xmaxPos = 1.0f;
        }
        if (connectsTo(world, x, y - 1, z) && orientation != ForgeDirection.DOWN) {
            yminPos = 0.0f;
        }
        if (connectsTo(world, x, y + 1, z) && orientation != ForgeDirection.UP) {
            ymaxPos = 1.0f;
        }
        if (connectsTo(world, x, y, z - 1) && orientation != ForgeDirection.NORTH) {
            zminPos = 0.0f;
        }
        if (connectsTo(world, x, y, z + 1) && orientation != ForgeDirection.SOUTH) {
            zmaxPos = 1.0f;
        }

        return aoe.a(xminPos, yminPos, zminPos, xmaxPos, ymaxPos, zmaxPos);
    }

    @Override
    public void setColor(int offset) {
        color = offset;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void handleTilePacket(DataInputStream stream) {
        try {
            // Reads orientation and then color, the order configureTilePacket writes them. On an
            // IOException it returns before markForUpdate, though orientation may already have
            // changed.
            orientation = ForgeDirection.getOrientation(stream.readByte());
            color = stream.readByte();
        } catch (IOException e) {
            return;
        }
        markForUpdate();
    }

    @Override
    public void configureTilePacket(DataOutputStream data) {
        try {
            data.writeByte((byte) orientation.ordinal());
            data.writeByte((byte) color);
        } catch (IOException e) {
            return;
        }
    }

    // Moves configured items from the network into the inventory in front, requesting crafting where the mode allows.
    public void OutputItems() {

        // Nothing moves while isPowered() is false, whatever the modes are.
        if (!isPowered()) {
            return;
        }

        // Slots are tried in order. The first slot whose extraction returns a non-null stack ends
        // the call, so at most one slot delivers per call.
        for (int x = 0; x < this.item.k_(); x++) {
            ur itstck = this.item.a(x);

            if (itstck != null) {

                WorldCoord wc = new WorldCoord(this.l, this.m, this.n);
                // The target is the block one step along orientation, reached through its opposite
                // face.
                wc.add(orientation, 1);

                InventoryAdaptor ia = InventoryAdaptor.getAdaptor(this.k.q(wc.x, wc.y, wc.z), orientation.getOpposite());
                if (ia != null) {
                    ur willAdd = itstck.l();
                    // willAdd.a is the amount to ask for: itstck.d() in Stack mode, and 1 in every
                    // other mode.
                    willAdd.a = this.sMode == StackMode.Stack ? itstck.d() : 1;

                    // The a of whatever simulateAdd returns is taken off willAdd.a: asking for 64
                    // with 14 returned leaves 50. A null result leaves willAdd.a unchanged.
                    ur canGet = ia.simulateAdd(willAdd);
                    IGridInterface gi = this.getGrid();
                    if (canGet != null) {
                        willAdd.a -= canGet.a;
                    }

                    // CraftOnly never extracts. Unless craftingManager.isCrafting(willAdd) is
                    // true, it sends push, crafting and waiting requests to the controller for
                    // getCraftAmount(willAdd) and records each result.
                    if (sMode == StackMode.CraftOnly) {
                        if (!craftingManager.isCrafting(willAdd)) {
                            TileController tc = (TileController) gi.getController();
                            willAdd = tc.getCraftAmount(willAdd);
                            craftingManager.requestedPreReqs(tc.pushRequest(willAdd, this));
                            craftingManager.requestedPreReqs(tc.craftingRequest(willAdd));
                            craftingManager.requestedPreReqs(tc.waitingRequest(willAdd));
                        }

                    } else if (willAdd.a > 0 && gi != null) {

                        IMEInventory mei = gi.getCellArray();
                        ur is = mei.extractItems(willAdd);

                        if (is != null) {
                            // allowItems caps delivery, and the surplus is.a − allowItems goes
                            // back through mei.addItems. With 50 extracted and 30 allowed, 20 are
                            // returned and 30 go to ia.addItems; with 0 allowed, is becomes null
                            // and nothing is delivered.
                            int allowItems = gi.usePowerForAddition(is.a);

                            if (allowItems < is.a) {
                                ur addBack = is.l();
                                addBack.a = is.a - allowItems;
                                is.a = allowItems;
                                mei.addItems(addBack);

                                if (is.a == 0) {
                                    is = null;
                                }
                            }

                            if (is != null) {
                                ia.addItems(is);
                            }

                            // The method ends here once extraction returned a stack, even when
                            // power allowed none of it.
                            return;
                        } else if (sMode == StackMode.Craft && !craftingManager.isCrafting(willAdd)) {
                            TileController tc = (TileController) gi.getController();
                            craftingManager.requestedPreReqs(tc.craftingRequest(willAdd));
                            craftingManager.requestedPreReqs(tc.waitingRequest(willAdd));
                        }
                    }
                }

            }

        }
    }

    @Override
    public void g() {
        super.g();
        // The first call fires. After each firing delay is reset to 5 and counts down 5, 4, 3, 2,
        // 1 over the next five calls, so output runs on every sixth call.
        if (delay-- <= 0) {

            // OnPulse matches no branch here, so it outputs only from pulseRedStone. delay is
            // reset even when no branch runs.
            if (this.rsMode == RedstoneMode.Ignore) {
                OutputItems();
            } else if (this.rsMode == RedstoneMode.WhenOff && !this.getRedstoneState()) {
                OutputItems();
            } else if (this.rsMode == RedstoneMode.WhenOn && this.getRedstoneState()) {
                OutputItems();
            }

            delay = 5;
        }
    }

    /**
     * Only OnPulse acts on a pulse, and this path does not check delay.
     */
    @Override
    protected void pulseRedStone() {
        if (this.rsMode == RedstoneMode.OnPulse) {
            OutputItems();
        }
    }

    public void cycleOrientation() {
        // Steps to the next ordinal and wraps 5 back to 0, so orientation cycles through ordinals
        // 0 to 5: EAST (5) becomes DOWN (0).
        int o = 1 + orientation.ordinal();
        if (o >= 6) {
            o = 0;
        }
        orientation = ForgeDirection.getOrientation(o);
    }

    @Override
    public boolean canConnect(ForgeDirection dir) {
        // Every face except the one orientation points at accepts a connection.
        return dir.ordinal() != orientation.ordinal();
    }

    @Override
    public int getPowerDrainPerTick() {
        return 1;
    }

    @Override
    public List getConfigurations() {
        // These two names are the only ones the configuration methods below accept; any other name
        // throws IllegalArgumentException.
        List<String> names = new ArrayList<String>();

        names.add("RedstoneMode");
        names.add("StackMode");

        return names;
    }

    @Override
    public String nextConfiguration(String name) {

        if (name.equals("RedstoneMode")) {
            // The value returned by Platform.nextEnum is stored before its name is returned.
            return (rsMode = (RedstoneMode) Platform.nextEnum(rsMode)).toString();
        }

        if (name.equals("StackMode")) {
            return (sMode = (StackMode) Platform.nextEnum(sMode)).toString();
        }

        throw new IllegalArgumentException("Invalid Config name.");
    }

    @Override
    public String setConfiguration(String name, String value) {
        if (name.equals("RedstoneMode")) {
            String old = rsMode.toString();
            // Returns the previous value's name. An unknown value makes valueOf throw before
            // anything changes.
            rsMode = RedstoneMode.valueOf(value);
            return old;
        }

        if (name.equals("StackMode")) {
            String old = sMode.toString();
            sMode = StackMode.valueOf(value);
            return old;
        }

        throw new IllegalArgumentException("Invalid Config name.");
    }

    @Override
    public String getConfiguration(String name) {
        if (name.equals("RedstoneMode")) {
            return rsMode.toString();
        }

        if (name.equals("StackMode")) {
            return sMode.toString();
        }

        throw new IllegalArgumentException("Invalid Config name.");
    }

    @Override
    public List getConfiguationOptions(String name) {
        Enum[] list = null;

        if (name.equals("RedstoneMode")) {
            list = RedstoneMode.values();
        }
        if (name.equals("StackMode")) {
            list = StackMode.values();
        }

        if (list != null) {
            List out = new ArrayList();
            for (Enum x : list) {
                out.add(x.toString());
            }
            return out;
        }

        throw new IllegalArgumentException("Invalid Config name.");
    }

    @Override
    public la getConfiguration() {
        // Hands out the eight template slots that OutputItems reads, so changes made through it
        // change what is output.
        return item;
    }

    // Returns whatever could not be delivered, or null when everything was accepted.
    @Override
    public ur pushItem(ur out) {
        if (out == null) {
            return null;
        }

        WorldCoord wc = new WorldCoord(this.l, this.m, this.n);
        wc.add(orientation, 1);

        // With no adaptor for the block in front, out comes back unchanged.
        InventoryAdaptor ia = InventoryAdaptor.getAdaptor(this.k.q(wc.x, wc.y, wc.z), orientation.getOpposite());

        if (ia != null) {
            ur returnValue = out.l();
            IGridInterface gi = this.getGrid();
            // allowItems caps what is offered: out.a is cut to it in place and the rest starts the
            // return count, then whatever ia.addItems returns is added. With 10 offered, 6 allowed
            // and 1 refused, returnValue.a is 5.
            int allowItems = gi.usePowerForAddition(out.a);

            if (allowItems < out.a) {
                out.a = allowItems;
                returnValue.a -= allowItems;
            } else {
                returnValue.a = 0;
            }

            if (out.a > 0) {
                out = ia.addItems(out);
            }

            if (out != null) {
                returnValue.a += out.a;
            }

            if (returnValue.a == 0) {
                return null;
            }

            return returnValue;
        }
        return out;
    }
}
