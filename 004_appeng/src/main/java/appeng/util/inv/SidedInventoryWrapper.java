/*
 * Shows one side's slots of a sided inventory as a plain inventory. start and size are read once,
 * when the wrapper is built. k_ reports size, each call that takes a slot adds start to it, and
 * the other calls go straight to the wrapped inventory.
 */
package appeng.util.inv;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.la;
import unnamed.qx;
import unnamed.ur;

/**
 * The slots a sided inventory shows on one side, numbered from 0.
 */
public class SidedInventoryWrapper implements la
{
	la inv;
	int start;
	int size;

	public SidedInventoryWrapper(ISidedInventory sided, ForgeDirection side)
	{
		// The sided inventory must also be an la, or this cast throws ClassCastException.
		inv = (la) sided;
		start = sided.getStartInventorySide( side );
		size = sided.getSizeInventorySide( side );
	}

	@Override
	public int k_()
	{
		return size;
	}

	@Override
	public ur a(int slot)
	{
		// Slot 1 with start 3 reads slot 4. The slot is offset, not checked against size.
		return inv.a( start + slot );
	}

	@Override
	public ur a(int slot, int amount)
	{
		return inv.a( start + slot, amount );
	}

	@Override
	public ur a_(int slot)
	{
		return inv.a_( start + slot );
	}

	@Override
	public void a(int slot, ur stack)
	{
		inv.a( start + slot, stack );
	}

	@Override
	public String b()
	{
		return inv.b();
	}

	@Override
	public int c()
	{
		return inv.c();
	}

	@Override
	public void d()
	{
		inv.d();
	}

	@Override
	public boolean a_(qx player)
	{
		return inv.a_( player );
	}

	@Override
	public void l_()
	{
		inv.l_();
	}

	@Override
	public void f()
	{
		inv.f();
	}
}
