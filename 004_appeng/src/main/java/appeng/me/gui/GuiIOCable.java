/*
 * Screen for both bus kinds. Two GuiImgButton controls step the tile's RedstoneMode and StackMode
 * settings through ConfigureableTileUtil.nextConfiguration. After creation and after every click,
 * the button icons are refreshed from getConfiguration, so they track the tile's current values.
 * The tile is always reached through the container.
 */
package appeng.me.gui;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.ITileIOCable;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngContainer;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerIOCable;
import appeng.me.tile.TileInputCable;
import appeng.util.ConfigureableTileUtil;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.bm;
import unnamed.qw;

public class GuiIOCable extends AppEngGui {

	GuiImgButton rsBtn;
	GuiImgButton sBtn;

	String name;

	public GuiIOCable(qw inventoryPlayer,
			ITileIOCable tileEntity) {
		super(new ContainerIOCable(inventoryPlayer, tileEntity));
		c = 166;

		// Any tile that is not a TileInputCable is titled "ME Export Bus".
		if (tileEntity instanceof TileInputCable)
			name = "ME Import Bus";
		else
			name = "ME Export Bus";
	}

	@Override
	public void A_() {
		super.A_();

		// Both buttons are repositioned in the background pass.
		i.add(rsBtn = new GuiImgButton(64, 64, 0));
		i.add(sBtn = new GuiImgButton(64, 64, 16));

		// The cast fails with a ClassCastException unless the container's tile implements
		// IConfigureableTile.
		AppEngContainer container = (AppEngContainer) gci;
		IConfigureableTile ct = (IConfigureableTile) container.getTile();
		updateBtnIndex(ct);
	}

	/**
	 * Needs both buttons to exist, so it can only run after A_ has created them.
	 */
	void updateBtnIndex(IConfigureableTile ct) {
		rsBtn.setIconIndex("RedstoneMode",
				ct.getConfiguration("RedstoneMode"));
		sBtn.setIconIndex("StackMode", ct.getConfiguration("StackMode"));
	}

	@Override
	protected void a(atb btn) {
		// The superclass handles the click first. Only the two image buttons change a setting, but
		// the icons are refreshed for any button.
		super.a(btn);

		AppEngContainer container = (AppEngContainer) gci;
		IConfigureableTile ct = (IConfigureableTile) container.getTile();
		ConfigureableTileUtil cu = new ConfigureableTileUtil(ct);

		if (btn == rsBtn)
			cu.nextConfiguration("RedstoneMode");
		if (btn == sBtn)
			cu.nextConfiguration("StackMode");

		updateBtnIndex(ct);
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b(name, 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_bus.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		// Both buttons share column x + 126, spaced 22 apart vertically.
		rsBtn.c = x + 126;
		rsBtn.d = y + 24;

		sBtn.c = x + 126;
		sBtn.d = y + 46;

		b(x, y, 0, 0, b, c);
	}

}
