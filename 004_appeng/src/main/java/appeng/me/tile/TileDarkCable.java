/*
 * Runs a cable tile that links to neighbouring TileME tiles. connectsTo decides each of the six
 * links, requiring matching colors for colored tiles and an accepted face for directional ones.
 * Rendering, collision boxes and the selection box each test those six links to grow arms from a
 * centre core. color is copied from the tile clicked against on placement and persisted under
 * "co". isLit travels only in packets and mirrors the sender's redstone state, which also drives
 * isEnabled and a grid update on change.
 */
package appeng.me.tile;

import appeng.api.Util;
import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IOptionalMETile;
import appeng.common.AppEngMultiBlock;
import appeng.common.IAppEngNetworkTile;
import appeng.util.ICustomCollision;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.any;
import unnamed.aoe;
import unnamed.bbb;
import unnamed.bq;
import unnamed.lq;
import unnamed.qx;
import unnamed.yc;
import unnamed.ym;

public class TileDarkCable extends TileME implements IAppEngNetworkTile, IGridMachine, IColoredMETile,
        ICustomCollision, IOptionalMETile {

    /**
     * Set only by handleTilePacket. It picks the lit or the dark texture table.
     */
    boolean isLit;
    /**
     * Index into cableColorTexturesLit and cableColorTexturesDark, so it must stay within their
     * bounds. Also compared in connectsTo.
     */
    int color;

    public TileDarkCable() {
        this.color = 0;
        this.isLit = false;
    }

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

        // Steps one block by -1 along the direction of side and, if a colored tile is there, takes
        // its color.
        ForgeDirection orientation = ForgeDirection.getOrientation(side);
        WorldCoord pos = new WorldCoord(this.l, this.m, this.n);
        pos.add(orientation, -1);
        any te = this.k.q(pos.x, pos.y, pos.z);
        if (te instanceof IColoredMETile) {
            IColoredMETile cme = (IColoredMETile) te;
            this.color = cme.getColor();
        }

    }

    /**
     * A null or non-TileME neighbour never connects. A directional tile must accept the face
     * pointing back here, and a colored tile must match this color. Any other TileME connects.
     */
    public boolean connectsTo(ym world, int x, int y, int z) {
        any te = world.q(x, y, z);
        ForgeDirection directionTo = this.getLocation().DirectionTo(new WorldCoord(x, y, z));
        if (te instanceof IDirectionalMETile) {
            IDirectionalMETile dmet = (IDirectionalMETile) te;
            if (!dmet.canConnect(directionTo.getOpposite()))
                return false;
        }
        if (te instanceof IColoredMETile) {
            IColoredMETile cme = (IColoredMETile) te;
            return cme.getColor() == this.getColor();
        }
        return te instanceof TileME;
    }

    /**
     * Draws a core cube of half-width Thickness when center is set, plus one arm per connected
     * neighbour running from the block edge to the cube face. Each arm stops pull short of the
     * core. texture is set on renderer.d for the draw and reset to -1 afterwards.
     */
    public void renderCableAt(double Thickness, ym world, int x, int y, int z, amq block, int modelId,
            bbb renderer, int texture, boolean center, double pull) {

        renderer.d = texture;
        if (center) {
            renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness, 0.5 + Thickness,
                    0.5 + Thickness);
            renderer.q(block, x, y, z);
        }

        if (connectsTo(world, x - 1, y, z)) {
            renderer.a(0.0, 0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness - pull, 0.5 + Thickness,
                    0.5 + Thickness);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x + 1, y, z)) {
            renderer.a(0.5 + Thickness + pull, 0.5 - Thickness, 0.5 - Thickness, 1.0, 0.5 + Thickness, 0.5 + Thickness);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x, y, z - 1)) {
            renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.0, 0.5 + Thickness, 0.5 + Thickness,
                    0.5 - Thickness - pull);
            renderer.q(block, x, y, z);

        }
        if (connectsTo(world, x, y, z + 1)) {
            renderer.a(0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness + pull, 0.5 + Thickness, 0.5 + Thickness,
                    1.0);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x, y - 1, z)) {
            renderer.a(0.5 - Thickness, 0.0, 0.5 - Thickness, 0.5 + Thickness, 0.5 - Thickness - pull,
                    0.5 + Thickness);
            renderer.q(block, x, y, z);
        }
        if (connectsTo(world, x, y + 1, z)) {
            renderer.a(0.5 - Thickness, 0.5 + Thickness + pull, 0.5 - Thickness, 0.5 + Thickness, 1.0,
                    0.5 + Thickness);
            renderer.q(block, x, y, z);
        }

        renderer.d = -1;
    }

    @Override
    public boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId,
            bbb renderer) {
        // Held true across both passes and cleared at the end.
        renderer.f = true;

        int cableColor = this.isLit ? cableColorTexturesLit[this.color]
                : cableColorTexturesDark[this.color];

        // Two passes. The inner cable is 0.11 half-width with a core and the color texture. The
        // sheath is 0.18 half-width in texture 17, with no core and pull 0.06, so its east arm
        // starts at 0.5+0.18+0.06 = 0.74 and covers only the outer part of each arm.
        renderCableAt(0.11, world, x, y, z, block, modelId, renderer, cableColor, true, 0.0);
        renderCableAt(0.18, world, x, y, z, block, modelId, renderer, 17, false, 0.06);
        renderer.f = false;
        return true;
    }

    @Override
    public void a(bq tag) {
        super.a(tag);
        // Read back from the byte written by b(bq).
        this.color = tag.c("co");
    }

    @Override
    public void b(bq tag) {
        super.b(tag);
        tag.a("co", (byte) this.color);
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        // Every side uses texture 17. Color only affects renderWorldBlock.
        return 17;
    }

    public boolean isBlockNormalCube() {
        return false;
    }

    @Override
    public void addCollidingBlockToList(yc world, int x, int y, int z, aoe axisalignedbb, List arraylist,
            lq entity) {
        // Collision core spans 0.32..0.68 on each axis. Each connected side stretches one box to
        // 0.0 or 1.0 on that side.
        float minPos = 0.32f;
        float maxPos = 0.68f;

        // q() must return an AppEngMultiBlock, or this cast throws ClassCastException.
        AppEngMultiBlock blk = (AppEngMultiBlock) q();
        blk.a(minPos, minPos, minPos, maxPos, maxPos, maxPos);
        blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);

        if (connectsTo(world, x - 1, y, z)) {
            blk.a(0.0f, minPos, minPos, maxPos, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x + 1, y, z)) {
            blk.a(minPos, minPos, minPos, 1.0f, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y - 1, z)) {
            blk.a(minPos, 0.0f, minPos, maxPos, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y + 1, z)) {
            blk.a(minPos, minPos, minPos, maxPos, 1.0f, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y, z - 1)) {
            blk.a(minPos, minPos, 0.0f, maxPos, maxPos, maxPos);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }
        if (connectsTo(world, x, y, z + 1)) {
            blk.a(minPos, minPos, minPos, maxPos, maxPos, 1.0f);
            blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
        }

        // Restores full-cube bounds, because each blk.a call above left blk with an arm's box.
        blk.a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public aoe getSelectedBoundingBoxFromPool(yc world, int x, int y, int z) {
        // Core 0.25..0.75, widened to the block edge on each connected side. With only the west
        // and east links, the box is 0.0..1.0 on x and 0.25..0.75 on y and z.
        float thickness = 0.25f;

        float xminPos = 0.5f - thickness;
        float xmaxPos = 0.5f + thickness;
        float yminPos = 0.5f - thickness;
        float ymaxPos = 0.5f + thickness;
        float zminPos = 0.5f - thickness;
        float zmaxPos = 0.5f + thickness;

        if (connectsTo(world, x - 1, y, z))
            xminPos = 0.0f;
        if (connectsTo(world, x + 1, y, z))
            xmaxPos = 1.0f;
        if (connectsTo(world, x, y - 1, z))
            yminPos = 0.0f;
        if (connectsTo(world, x, y + 1, z))
            ymaxPos = 1.0f;
        if (connectsTo(world, x, y, z - 1))
            zminPos = 0.0f;
        if (connectsTo(world, x, y, z + 1))
            zmaxPos = 1.0f;

        return aoe.a(xminPos, yminPos, zminPos, xmaxPos, ymaxPos, zmaxPos);
    }

    @Override
    public void setColor(int offset) {
        // Stored unchecked. An offset outside the texture tables breaks renderWorldBlock.
        this.color = offset;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    /**
     * Reads a byte color then a boolean, matching configureTilePacket. An IOException skips
     * markForUpdate.
     */
    public void handleTilePacket(DataInputStream stream) {
        try {

            this.color = stream.readByte();
            this.isLit = stream.readBoolean();

        } catch (IOException e) {
            return;
        }
        this.markForUpdate();
    }

    public void configureTilePacket(DataOutputStream data) {

        try {
            data.writeByte((byte) this.color);
            // isLit on the receiver comes from this side's redstone state, not from the isLit
            // field.
            data.writeBoolean(this.getRedstoneState());
        } catch (IOException e) {
            return;
        }

    }

    public void onUpdateRedstone() {
        super.onUpdateRedstone();
        // The grid is refreshed because isEnabled follows redstone, then markForUpdate resends the
        // lit state.
        Util.updateGridAt(this.k, this.l, this.m, this.n);
        this.markForUpdate();
    }

    @Override
    public int getPowerDrainPerTick() {
        return 0;
    }

    /**
     * Enabled only while getRedstoneState is true, which makes the cable an optional link in the
     * grid.
     */
    public boolean isEnabled() {
        return this.getRedstoneState();
    }

}
