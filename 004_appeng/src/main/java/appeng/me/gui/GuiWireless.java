/*
 * Draws the wireless access point's screen over ContainerWireless, which holds the terminal and
 * booster slots and the player's inventory; it adds no buttons or input, only the title, the
 * inventory label and the background texture.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerWireless;
import appeng.me.tile.TileWireless;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.qw;

public class GuiWireless extends AppEngGui {

	public GuiWireless(qw inventoryPlayer,
			TileWireless tileEntity) {
		super(new ContainerWireless(inventoryPlayer, tileEntity));
		// A height of 166 puts the inventory label at 166 - 96 + 3 = 73.
		c = 166;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Wireless Access Point", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_upgrade.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}

}
