/*
 * Crafting grid slot that, after the inherited e() runs, calls a on its owning container with f.
 */
package appeng.slot;

import unnamed.la;
import unnamed.rq;

public class SlotCraftingMatrix extends SlotPlayerInv
{

	private rq container;

	public SlotCraftingMatrix(rq parent, la matrix, int id, int x, int y)
	{
		super(matrix, id, x, y);
		container = parent;
	}

	@Override
	public void e()
	{
		super.e();
		container.a(f);
	}
}
