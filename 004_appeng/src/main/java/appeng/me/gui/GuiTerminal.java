package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngPacketHandlerBase;
import appeng.gui.AppEngGui;
import appeng.me.NetworkedIMEI;
import appeng.me.container.ContainerCraftingTerminal;
import appeng.me.container.ContainerTerminal;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.atn;
import unnamed.bm;
import unnamed.bq;
import unnamed.ca;
import unnamed.di;
import unnamed.ur;

/**
 * The network's items in rows of nine, filtered by the search text. A click on an item takes it
 * out (or, for an item that can only be crafted, opens crafting); a click with a held stack
 * stores it.
 */
public class GuiTerminal extends AppEngGui {

	/**
	 * Kept between openings: GUI 7 clears it, GUI 15 (back from crafting) reopens with it.
	 */
	public static String initialSearch = "";

	String background = "gui/me_term.png";
	atn searchField;
	NetworkedIMEI net;

	/**
	 * Rows of items shown, and rows scrolled past.
	 */
	int rows;
	int scroll = 0;

	private atb scrollUp;
	private atb scrollDown;

	public GuiTerminal(ContainerTerminal container) {
		super(container);
		c = 204;
		rows = container instanceof ContainerCraftingTerminal ? 3 : 5;
		net = container.GetNetworkIME();
		net.setSearch(initialSearch);
	}

	@Override
	public void A_() {
		super.A_();
		searchField = new atn(l, 82, 6, 89,
				l.b);
		searchField.f(25);
		searchField.a(false);
		searchField.g(16777215);
		searchField.e(true);
		searchField.d(false);
		searchField.b(true);
		searchField.a(initialSearch);

		// Placed in the background pass, beside the item rows.
		i.add(scrollUp = new atb(2, 238, 94, 12, 12, "-"));
		i.add(scrollDown = new atb(2, 238, 94, 12, 12, "+"));

		// Asked once the GUI is open; the client packet handler reads the reply into net.
		PacketDispatcher.sendPacketToServer(net.getRequestPacket());
	}

	@Override
	protected void a(atb btn) {
		if (btn == scrollUp)
			scroll--;
		if (btn == scrollDown)
			scroll++;

		int max = (net.getAvailableItems(new ArrayList()).size() + 8) / 9 - rows;
		if (scroll > max)
			scroll = max;
		if (scroll < 0)
			scroll = 0;
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		if (!a(keyCode)) {
			if (searchField.a(typedChar, keyCode)) {
				initialSearch = searchField.b();
				net.setSearch(initialSearch);
				scroll = 0;
			} else {
				super.a(typedChar, keyCode);
			}
		}
	}

	/**
	 * Clicks on the item rows and on the crafting result go to the server as packets; the rest
	 * are the container's.
	 */
	@Override
	protected void a(int mouseX, int mouseY, int mouseButton) {
		int x = mouseX - (g - b) / 2;
		int y = mouseY - (h - c) / 2;
		boolean shift = Keyboard.isCreated()
				&& (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		try {
			if (gci instanceof ContainerCraftingTerminal
					&& x >= ContainerCraftingTerminal.OUTPUT_X && x < ContainerCraftingTerminal.OUTPUT_X + 16
					&& y >= ContainerCraftingTerminal.OUTPUT_Y && y < ContainerCraftingTerminal.OUTPUT_Y + 16) {
				// Slot, then button (right: repeat into the hand) and shift (repeat into the
				// inventory), as SlotCraftingTerminal.doClick takes them.
				data.writeInt(AppEngPacketHandlerBase.PACKET_CLICK_SLOTCRAFT);
				data.writeInt(gci.c.indexOf(((ContainerCraftingTerminal) gci).output));
				data.writeInt(mouseButton == 1 ? 1 : 0);
				data.writeInt(shift ? 1 : 0);
			} else if (x >= 8 && x < 8 + 9 * 18 && y >= 18 && y < 18 + rows * 18) {
				ur is = net.getItemsByTypeSlot((scroll + (y - 18) / 18) * 9 + (x - 8) / 18);

				if (is != null && is.a == 0) {
					data.writeInt(AppEngPacketHandlerBase.PACKET_CLICK_CRAFTME);
				} else {
					data.writeInt(AppEngPacketHandlerBase.PACKET_CLICK_SLOTME);
					data.writeInt(mouseButton);
					data.writeBoolean(shift);
				}

				if (is == null) {
					data.writeInt(0);
				} else {
					bq tag = new bq();
					is.b(tag);
					byte[] byteData = ca.a(tag);
					data.writeInt(byteData.length);
					data.write(byteData);
				}
			} else {
				super.a(mouseX, mouseY, mouseButton);
				return;
			}
		} catch (IOException e) {
			return;
		}

		di packet = new di(
				"AX2AppEng.net", bytes.toByteArray());
		packet.r = false;
		PacketDispatcher.sendPacketToServer(packet);
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Terminal", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
		searchField.f();
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath(background));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		scrollUp.c = x + 175;
		scrollUp.d = y + 18;
		scrollDown.c = x + 175;
		scrollDown.d = y + 6 + rows * 18;

		b(x, y, 0, 0, b, c);

		// Each item as the start of its name over its count; a count of 0 is an item that can
		// only be crafted.
		for (int s = 0; s < rows * 9; s++) {
			ur is = net.getItemsByTypeSlot(scroll * 9 + s);
			if (is != null) {
				String name = is.r();
				int sx = x + 8 + (s % 9) * 18;
				int sy = y + 18 + (s / 9) * 18;
				l.b(name.substring(0, Math.min(3, name.length())), sx, sy, 0x404040);
				l.b(Integer.toString(is.a), sx, sy + 9, 0xffffff);
			}
		}
	}

}
