/*
 * Draws the grinder's screen over a ContainerGrinder, with its title and inventory label in front
 * and grinder.png centred behind them.
 */
package appeng.tech1.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.tech1.container.ContainerGrinder;
import appeng.tech1.tile.TileGrinder;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.qw;

public class GuiGrinder extends AppEngGui {

	public GuiGrinder(qw inventoryPlayer, TileGrinder tileEntity) {
		super(new ContainerGrinder(inventoryPlayer, tileEntity));
		// With 166 here, the inventory label drawn below sits at 166 - 96 + 3 = 73.
		c = 166;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("Grinder", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/grinder.png"));
		// Sets the colour to opaque white first, so the texture is drawn in its own colours.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}

}
