/*
 * Screen for a ContainerAssembler built from the player object, the assembler tile and inv. It
 * sets c to 222, writes the title plus the bm.a("container.inventory") text, and fills its
 * background from /gui/container.png.
 */
package appeng.me.gui;

import appeng.gui.AppEngGui;
import appeng.me.container.ContainerAssembler;
import appeng.me.tile.TileAssembler;

import org.lwjgl.opengl.GL11;

import unnamed.bm;
import unnamed.la;
import unnamed.qw;

public class GuiAssembler extends AppEngGui {

	public GuiAssembler(qw inventoryPlayer,
			TileAssembler tileEntity, la inv) {
		super(new ContainerAssembler(inventoryPlayer, tileEntity, inv));
		c = 222;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Molecular Assembler", 8, 6, 4210752);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 4210752);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b("/gui/container.png");
		// Resets the GL color to opaque white before binding, so state left by earlier drawing
		// doesn't tint the texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		// With h = 480 and c = 222, y = (480 - 222) / 2 = 129.
		int x = (g - b) / 2;
		int y = (h - c) / 2;
		b(x, y, 0, 0, b, c);
	}

}
