/*
 * Interface screen with c set to 196. It writes the title, section labels and inventory text, and
 * draws its background from the path GfxPath gives for gui/me_interface.png.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerInterface;
import appeng.me.tile.TileInterface;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.qw;

public class GuiInterface extends AppEngGui {

	public GuiInterface(qw inventoryPlayer,
			TileInterface tileEntity) {
		super(new ContainerInterface(inventoryPlayer, tileEntity));
		c = 196;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Interface", 8, 6, 0x404040);
		l.b("Export Config", 8, 23, 0x404040);
		l.b("Exported Items", 96, 23, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
		// For c = 196 this row is 73, 30 above the inventory text at 103, so both rows move with
		// c.
		l.b("Processing", 8, c - 126 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_interface.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}

}
