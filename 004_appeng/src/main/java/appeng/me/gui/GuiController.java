/*
 * Controller screen with c set to 176. The controller's getMsg text is split into lines: the line
 * count picks the Online or Offline suffix of the title, and each line is written under a 0.9 GL
 * scale.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerController;
import appeng.me.tile.TileController;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.qw;

public class GuiController extends AppEngGui {

	TileController tc;

	public GuiController(qw inventoryPlayer,
			TileController tileEntity) {
		super(new ContainerController(inventoryPlayer, tileEntity));
		tc = tileEntity;
		c = 176;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		String[] Lines = tc.getMsg().split("\n");

		// More than three message lines counts as Online; three or fewer, including a one-line
		// empty message, shows Offline.
		l.b("ME Controller"
				+ (Lines.length > 3 ? " - Online" : " - Offline"), 8, 6,
				0x404040);

		// Push and pop keep the 0.9 scale limited to the message lines, so the inventory label
		// below is passed under the unscaled matrix.
		GL11.glPushMatrix();
		GL11.glScaled(0.9, 0.9, 0.9);

		// Rows are passed at 17, 27, 37 and so on while the scale is active, so the fourth sits at
		// 0.9 × 47 = 42.3.
		int line = 17;
		for (int x = 0; x < Lines.length; x++) {
			l.b(Lines[x], 11, line, 0x404040);
			line += 10;
		}

		GL11.glPopMatrix();

		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_controller.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
