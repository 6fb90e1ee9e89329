package appeng.me.tile;

/**
 * A terminal whose GUI adds a 3x3 crafting grid; the grid lives in its container. The packet
 * handler tells it apart to reopen GUI 16 instead of 15.
 */
public class TileCraftingTerminal extends TileTerminal {
}
