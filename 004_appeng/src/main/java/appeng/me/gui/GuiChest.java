/*
 * Screen for a ContainerChest with c set to 246. It writes "ME Chest" and the inventory text, and
 * draws its background from the path GfxPath gives for gui/me_chest.png.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerChest;
import appeng.me.tile.TileChest;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.qw;

public class GuiChest extends AppEngGui {

	public GuiChest(qw inventoryPlayer, TileChest tileEntity) {
		super(new ContainerChest(inventoryPlayer, tileEntity));
		c = 246;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Chest", 8, 10, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 5, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o
				.b(AppEngConfiguration.GfxPath("gui/me_chest.png"));
		// White, opaque color so the bound texture is drawn untinted.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
