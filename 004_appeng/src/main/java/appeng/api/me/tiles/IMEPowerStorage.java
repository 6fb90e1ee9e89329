/*
 * Something that can pay a given amount of ME energy, answering whether the payment happened.
 */
package appeng.api.me.tiles;

public interface IMEPowerStorage
{
	boolean useMEEnergy(int use);
}
