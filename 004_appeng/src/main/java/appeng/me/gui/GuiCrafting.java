/*
 * Request screen where the player picks a count from 1 to 4096, using six step buttons or by
 * typing digits into an atn field. The shared count field ties the button handler, key handler and
 * field text together. Pressing Begin sends a packet on channel "AX2AppEng.net": PACKET_REQUEST,
 * the int 1, then the length and bytes of a bq holding the first slot's item under "#0" and its
 * size under "C0".
 */
package appeng.me.gui;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngPacketHandlerBase;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerCrafting;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.atn;
import unnamed.bq;
import unnamed.ca;
import unnamed.di;
import unnamed.qw;
import unnamed.sr;
import unnamed.ur;

public class GuiCrafting extends AppEngGui {

	int count = 1;

	public GuiCrafting(qw inventoryPlayer,
			IGridTileEntity tileEntity) {
		super(new ContainerCrafting(inventoryPlayer, tileEntity, null));
		c = 107;
	}

	@Override
	public void A_() {
		super.A_();
		searchField = new atn(l, 12, 56, 59,
				l.b);
		searchField.f(15);
		searchField.a(false);
		searchField.e(false);
		searchField.g(16777215);
		searchField.e(true);
		searchField.d(false);
		searchField.b(true);
		searchField.a(Integer.toString(count));

		// All seven buttons share id 1 and one position; the background pass moves them each
		// frame, and the click handler tells them apart by reference.
		i.add(up1 = new atb(1, 238, 94, 42, 20, "+1"));
		i.add(up10 = new atb(1, 238, 94, 42, 20, "+10"));
		i.add(up64 = new atb(1, 238, 94, 42, 20, "+64"));
		i.add(down1 = new atb(1, 238, 94, 42, 20, "-1"));
		i.add(down10 = new atb(1, 238, 94, 42, 20, "-10"));
		i.add(down64 = new atb(1, 238, 94, 42, 20, "-64"));
		i.add(request = new atb(1, 238, 94, 42, 20, "Begin"));
	}

	private atb up1;
	private atb up10;
	private atb up64;
	private atb down1;
	private atb down10;
	private atb down64;
	private atb request;
	private atn searchField;

	@Override
	protected void a(atb btn) {

		if (btn == up1)
			count++;
		if (btn == up10)
			count += count == 1 ? 9 : 10;
		if (btn == up64)
			count += count == 1 ? 63 : 64;

		if (btn == down1)
			count--;
		if (btn == down10)
			count -= 10;
		if (btn == down64)
			count -= 64;

		// The clamp runs after every step, so from 5, pressing -64 gives -59 and then 1.
		if (count < 1)
			count = 1;
		if (count > 4096)
			count = 4096;

		// The field is rewritten on every click, Begin included, so it always shows the clamped
		// count.
		searchField.a(Integer.toString(count));

		if (btn == request) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);

			try {
				data.writeInt(AppEngPacketHandlerBase.PACKET_REQUEST);
				data.writeInt(1);

				bq tags = new bq();
				bq itemTag = new bq();
				int isSize = 0;

				// The item comes from the container's first slot. If that slot is empty, the tag
				// stays empty and C0 is written as 0.
				ur is = ((sr) gci.c.get(0)).c();
				if (is != null) {
					is.a = count;
					isSize = is.a;
					is.b(itemTag);
				}
				tags.a("#0", itemTag);
				tags.a("C0", isSize);

				byte[] byteData = ca.a(tags);
				// The length goes before the bytes so the reader knows how many bytes to take.
				data.writeInt(byteData.length);
				data.write(byteData);
			} catch (IOException e) {
			}

			di packet = new di(
					"AX2AppEng.net", bytes.toByteArray());
			packet.r = false;
			PacketDispatcher.sendPacketToServer(packet);
		}
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Crafting", 8, 6, 0x404040);
		searchField.f();
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		// Only backspace and digits are offered to the field; any other key, or one the field
		// rejects, goes to the superclass. Text that won't parse, such as an empty field after
		// backspace, leaves count unchanged. Only the upper clamp rewrites the field text.
		if (!a(keyCode)) {
			if (((typedChar == '\b' || Character.isDigit(typedChar)) && searchField
					.a(typedChar, keyCode))) {

				try {
					count = Integer.valueOf(searchField.b());
				} catch (Exception e) {
				}

				if (count < 1)
					count = 1;
				if (count > 4096) {
					count = 4096;
					searchField.a("" + count);
				}

			} else {
				super.a(typedChar, keyCode);
			}
		}
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/crafting.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		// Buttons are placed relative to x and y: the + row at y + 26 and the - row at y + 76,
		// each in columns x + 19, x + 69 and x + 119. Begin sits at x + 120, y + 51.
		up1.c = x + 65 - 46;
		up1.d = y + 8 + 18;

		up10.c = x + 115 - 46;
		up10.d = y + 8 + 18;

		up64.c = x + 165 - 46;
		up64.d = y + 8 + 18;

		down1.c = x + 65 - 46;
		down1.d = y + 58 + 18;

		down10.c = x + 115 - 46;
		down10.d = y + 58 + 18;

		down64.c = x + 165 - 46;
		down64.d = y + 58 + 18;

		request.c = x + 120;
		request.d = y + 51;

		b(x, y, 0, 0, b, c);
	}

}
