/*
 * Grid machine built on a 9-slot TileMEWInventory, with texture 21 on every side, the name "ME P2P
 * Tunnel" and a drain of 1 per tick.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IGridMachine;

public class TileP2PTunnel extends TileMEWInventory implements IGridMachine {

    public TileP2PTunnel() {
        super(9);
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        return 21;
    }

    public String b() {
        return "ME P2P Tunnel";
    }

    @Override
    public int getPowerDrainPerTick() {
        return 1;
    }
}
