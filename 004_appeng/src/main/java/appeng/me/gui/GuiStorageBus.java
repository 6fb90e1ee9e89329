package appeng.me.gui;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngContainer;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerStorageBus;
import appeng.me.tile.TileStorageBus;
import appeng.util.ConfigureableTileUtil;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.bm;
import unnamed.la;
import unnamed.qw;

public class GuiStorageBus extends AppEngGui {

	GuiImgButton fBtn;

	public GuiStorageBus(qw inventoryPlayer, TileStorageBus tileEntity, la filter) {
		super(new ContainerStorageBus(inventoryPlayer, tileEntity, filter));
		// Seven rows of filter slots push the inventory label down to 240 - 96 + 3 = 147.
		c = 240;
	}

	@Override
	public void A_() {
		super.A_();

		// Placed in the background pass, as in GuiIOCable.
		i.add(fBtn = new GuiImgButton(64, 64, 32));

		AppEngContainer container = (AppEngContainer) gci;
		fBtn.setIconIndex("FuzzyMode", ((IConfigureableTile) container.getTile()).getConfiguration("FuzzyMode"));
	}

	@Override
	protected void a(atb btn) {
		super.a(btn);

		AppEngContainer container = (AppEngContainer) gci;
		IConfigureableTile ct = (IConfigureableTile) container.getTile();

		// A click moves FuzzyMode on to its next value; the icon is then reread from the tile.
		if (btn == fBtn)
			new ConfigureableTileUtil(ct).nextConfiguration("FuzzyMode");

		fBtn.setIconIndex("FuzzyMode", ct.getConfiguration("FuzzyMode"));
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Storage Bus", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/mcontainer.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		// The button sits in the column right of the eight filter columns.
		fBtn.c = x + 154;
		fBtn.d = y + 18;

		b(x, y, 0, 0, b, c);
	}

}
