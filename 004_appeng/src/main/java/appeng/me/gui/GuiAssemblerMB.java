package appeng.me.gui;

import appeng.common.AppEngPacketHandlerBase;
import appeng.me.tile.TileAssembler;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.atb;
import unnamed.di;
import unnamed.la;
import unnamed.qw;

/**
 * The assembler GUI of a complete multiblock: the patterns of one of its assemblers, with buttons
 * to the previous and the next one.
 */
public class GuiAssemblerMB extends GuiAssembler {

	public GuiAssemblerMB(qw inventoryPlayer,
			TileAssembler tileEntity, la inv) {
		super(inventoryPlayer, tileEntity, inv);
	}

	private atb prev;
	private atb next;

	@Override
	public void A_() {
		super.A_();
		// Moved into place in the background pass.
		i.add(prev = new atb(1, 238, 94, 20, 20, "<"));
		i.add(next = new atb(1, 238, 94, 20, 20, ">"));
	}

	/**
	 * The server opens the GUI again at the assembler this many places on, wrapping round.
	 */
	@Override
	protected void a(atb btn) {
		if (btn == prev || btn == next) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);

			try {
				data.writeInt(AppEngPacketHandlerBase.PACKET_CHANGE_MB);
				data.writeInt(btn == prev ? -1 : 1);
			} catch (IOException e) {
			}

			di packet = new di("AX2AppEng.net", bytes.toByteArray());
			packet.r = false;
			PacketDispatcher.sendPacketToServer(packet);
		}
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		super.a(partialTicks, mouseX, mouseY);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		prev.c = x + b - 48;
		prev.d = y + 2;

		next.c = x + b - 24;
		next.d = y + 2;
	}

}
