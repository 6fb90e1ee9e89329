package appeng.slot;

/**
 * Marks a slot on the player's side of a container; shift-clicks move items across to the other side.
 */
public interface ISlotPlayerSide
{
}
