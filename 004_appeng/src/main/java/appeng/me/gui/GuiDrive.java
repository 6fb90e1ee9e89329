/*
 * Drive screen with c set to 222. It writes "ME Drive" and the inventory text, and reuses
 * /gui/container.png as its background.
 */
package appeng.me.gui;

import appeng.gui.AppEngGui;
import appeng.me.container.ContainerDrive;
import appeng.me.tile.TileDrive;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.qw;

public class GuiDrive extends AppEngGui {

	public GuiDrive(qw inventoryPlayer,
			TileDrive tileEntity) {
		super(new ContainerDrive(inventoryPlayer, tileEntity));
		c = 222;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Drive", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b("/gui/container.png");
		// Opaque white so the shared container texture is drawn untinted.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}

}
