/*
 * Keeps an internal ME power store filled from BuildCraft and IC2 sources, with subclasses setting
 * its capacity through getMaxStoredPower, which init reads. Each BuildCraft unit pulled in g()
 * adds 5 ME power and each IC2 unit injected adds 2. addMEPower clamps storedPower at
 * maxStoredPower and returns the excess.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IMEPowerStorage;
import appeng.common.AppEng;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import ic2.api.Direction;
import ic2.api.energy.tile.IEnergySink;

import unnamed.any;

public abstract class TilePoweredME extends TileME implements IPowerReceptor, IEnergySink, IMEPowerStorage {

    public int maxStoredPower;
    public int storedPower;

    @Override
    public void g() {
        super.g();
        if (pp != null) {
            // Asks for at most a fifth of the free room, matching the 5-to-1 rate used when
            // adding.
            int want = (int) Math.floor((maxStoredPower - storedPower) / 5);
            float used = pp.useEnergy(1, Math.min(want, pp.getMaxEnergyStored()), true);
            if (used > 0.01) {
                addMEPower((int) (used * 5f));
            }
        }
    }

    protected abstract int getMaxStoredPower();

    @Override
    protected void init() {
        super.init();
        maxStoredPower = getMaxStoredPower();

        // Without the BuildCraft proxy no provider is created here, and g() pulls nothing while pp
        // is null.
        if (AppEng.BCProxy != null) {
            pp = AppEng.BCProxy.createPowerProvider();
            pp.configure(0, 1, 320, 8, 640);
            k.h(l, m, n, k.a(l, m, n));
        }
    }

    @Override
    public boolean acceptsEnergyFrom(any emitter, Direction direction) {
        return true;
    }

    @Override
    public int demandsEnergy() {
        return (int) Math.floor((maxStoredPower - storedPower) / 2f);
    }

    public int addMEPower(int amt) {
        storedPower += amt;

        if (storedPower > maxStoredPower) {
            int diff = storedPower - maxStoredPower;
            storedPower = maxStoredPower;
            markForUpdate();
            return diff;
        }

        markForUpdate();
        return 0;
    }

    @Override
    public int injectEnergy(Direction directionFrom, int amount) {
        // Overflow is converted back at the same 2-to-1 rate: injecting 100 with 150 room adds
        // 200, clamps, and returns 50 / 2 = 25.
        return addMEPower(amount * 2) / 2;
    }

    @Override
    public int getMaxSafeInput() {
        return 2048;
    }

    IPowerProvider pp;

    @Override
    public void setPowerProvider(IPowerProvider provider) {
        pp = provider;
    }

    @Override
    public IPowerProvider getPowerProvider() {
        return pp;
    }

    @Override
    public void doWork() {
    }

    @Override
    public int powerRequest() {
        return (maxStoredPower - storedPower) / 5;
    }
}
