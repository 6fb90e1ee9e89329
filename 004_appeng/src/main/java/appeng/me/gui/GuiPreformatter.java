package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngPacketHandlerBase;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerPreformatter;
import appeng.me.tile.TilePreformatter;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.atn;
import unnamed.bm;
import unnamed.di;
import unnamed.qw;

public class GuiPreformatter extends AppEngGui {

	public GuiPreformatter(qw inventoryPlayer, TilePreformatter tileEntity) {
		super(new ContainerPreformatter(inventoryPlayer, tileEntity));
		// Eight rows of type slots put the inventory label at 280 - 96 + 3 = 187.
		c = 280;
	}

	private atn nameField;
	private atb format;

	@Override
	public void A_() {
		super.A_();
		nameField = new atn(l, 10, 22, 108, l.b);
		nameField.f(32);
		nameField.a(false);
		nameField.g(16777215);
		nameField.e(true);
		nameField.b(true);

		// Moved into place in the background pass.
		i.add(format = new atb(1, 238, 94, 48, 20, "Format"));
	}

	/**
	 * Sends the name; the server stores it and the types in the slots into the cell, or clears
	 * the slots when no cell is in.
	 */
	@Override
	protected void a(atb btn) {
		if (btn == format) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);

			try {
				byte[] name = nameField.b().getBytes("UTF-8");
				data.writeInt(AppEngPacketHandlerBase.PACKET_ENCODE_PREFORMATTER);
				data.writeInt(name.length);
				data.write(name);
			} catch (IOException e) {
			}

			di packet = new di("AX2AppEng.net", bytes.toByteArray());
			packet.r = false;
			PacketDispatcher.sendPacketToServer(packet);
		}
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("Preformatter", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
		nameField.f();
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		// Typed keys go to the name field first; what it does not take is handled as usual.
		if (!nameField.a(typedChar, keyCode))
			super.a(typedChar, keyCode);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_preformatter.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		// Right of the name field, above the type slots.
		format.c = x + 124;
		format.d = y + 16;

		b(x, y, 0, 0, b, c);
	}

}
