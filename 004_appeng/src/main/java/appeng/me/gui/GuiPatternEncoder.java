/*
 * Shows the pattern encoder's container with one Encode button; the client only asks, and the
 * server does the encoding. A click sends a packet on the AX2AppEng.net channel holding nothing
 * but the PACKET_ENCODE_ASSEMBLER id, so any change to the pattern comes back through the
 * container. The button is built at a placeholder position and moved into place each time the
 * background is drawn.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngPacketHandlerBase;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.tile.TilePatternEncoder;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.bm;
import unnamed.di;
import unnamed.qw;

public class GuiPatternEncoder extends AppEngGui {

	public GuiPatternEncoder(qw inventoryPlayer, TilePatternEncoder tileEntity) {
		super(new ContainerPatternEncoder(inventoryPlayer, tileEntity));
	}

	private atb encode;

	@Override
	public void A_() {
		super.A_();
		// Moved into place in the background pass.
		i.add(encode = new atb(1, 238, 94, 42, 20, "Encode"));
	}

	/**
	 * The server encodes the pattern in slot 0 with the recipe and result of the container.
	 */
	@Override
	protected void a(atb btn) {
		// Any other button does nothing here, since the parent's handler is not called.
		if (btn == encode) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);

			try {
				data.writeInt(AppEngPacketHandlerBase.PACKET_ENCODE_ASSEMBLER);
			} catch (IOException e) {
			}

			di packet = new di("AX2AppEng.net", bytes.toByteArray());
			packet.r = false;
			PacketDispatcher.sendPacketToServer(packet);
		}
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Pattern Encoder", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_pattern_encoder.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		// Set every frame from the panel's corner, so the button follows the panel when the window
		// is resized.
		encode.c = x + 97;
		encode.d = y + 60;

		b(x, y, 0, 0, b, c);
	}

}
