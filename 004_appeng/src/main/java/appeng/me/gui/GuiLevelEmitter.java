/*
 * Lets the player set the level emitter's item limit and step its redstone mode. The limit lives
 * in count, seeded from the tile. Each +/- button or accepted keystroke changes count, and
 * setLimit clamps it and sends it to the tile; after a button click the field text is rewritten
 * from count. The redstone button asks ConfigureableTileUtil for the next mode, then rereads the
 * icon from the tile. All buttons are built at a placeholder spot and moved into place when the
 * background is drawn.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerLevelEmitter;
import appeng.me.tile.TileLevelEmitter;
import appeng.util.ConfigureableTileUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.atn;
import unnamed.bm;
import unnamed.qw;

public class GuiLevelEmitter extends AppEngGui {

	TileLevelEmitter tile;
	GuiImgButton rsBtn;

	/**
	 * Limit shown in the field; sent to the tile after every change, kept at 1 or more as the
	 * tile keeps it.
	 */
	int count;

	public GuiLevelEmitter(qw inventoryPlayer, TileLevelEmitter tileEntity) {
		super(new ContainerLevelEmitter(inventoryPlayer, tileEntity));
		tile = tileEntity;
		// Starting from the tile's current limit makes the field open showing the value already in
		// force.
		count = tileEntity.configuredLimit;
		// A height of 166 puts the inventory label at 166 - 96 + 3 = 73.
		c = 166;
	}

	@Override
	public void A_() {
		super.A_();
		limitField = new atn(l, 62, 41, 59,
				l.b);
		limitField.f(15);
		limitField.a(false);
		limitField.e(true);
		limitField.g(16777215);
		limitField.d(false);
		limitField.b(true);
		limitField.a(Integer.toString(count));

		// Placed in the background pass, as in GuiCrafting.
		i.add(up1 = new atb(1, 238, 94, 42, 20, "+1"));
		i.add(up10 = new atb(1, 238, 94, 42, 20, "+10"));
		i.add(up100 = new atb(1, 238, 94, 42, 20, "+100"));
		i.add(down1 = new atb(1, 238, 94, 42, 20, "-1"));
		i.add(down10 = new atb(1, 238, 94, 42, 20, "-10"));
		i.add(down100 = new atb(1, 238, 94, 42, 20, "-100"));
		i.add(rsBtn = new GuiImgButton(64, 64, 0));

		// Read from the tile so the button opens showing the mode already set.
		rsBtn.setIconIndex("RedstoneMode", tile.getConfiguration("RedstoneMode"));
	}

	private atb up1;
	private atb up10;
	private atb up100;
	private atb down1;
	private atb down10;
	private atb down100;
	private atn limitField;

	@Override
	protected void a(atb btn) {
		super.a(btn);

		// Returning here keeps a mode click from resending an unchanged limit.
		if (btn == rsBtn) {
			new ConfigureableTileUtil(tile).nextConfiguration("RedstoneMode");
			rsBtn.setIconIndex("RedstoneMode", tile.getConfiguration("RedstoneMode"));
			return;
		}

		// Example: count 5 and "-10" give -5; setLimit raises it to 1, and the field then shows 1.
		if (btn == up1)
			count++;
		if (btn == up10)
			count += 10;
		if (btn == up100)
			count += 100;
		if (btn == down1)
			count--;
		if (btn == down10)
			count -= 10;
		if (btn == down100)
			count -= 100;

		// setLimit runs before the field is rewritten, so the field shows the clamped value rather
		// than the raw sum.
		setLimit();
		limitField.a(Integer.toString(count));
	}

	/**
	 * Sends the limit with sendAction; TileLevelEmitter.actionHandler reads the one int.
	 */
	void setLimit() {
		if (count < 1)
			count = 1;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		try {
			data.writeInt(count);
		} catch (IOException e) {
		}
		tile.sendAction(bytes);
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME Level Emitter", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
		limitField.f();
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		if (!a(keyCode)) {
			// Only backspace and digits go to the field, as in GuiCrafting.
			if ((typedChar == '\b' || Character.isDigit(typedChar)) && limitField.a(typedChar, keyCode)) {
				try {
					// Backspacing the field empty makes Integer.valueOf throw, so count keeps its
					// old value, and that value is sent again.
					count = Integer.valueOf(limitField.b());
				} catch (Exception e) {
				}
				setLimit();
			} else {
				super.a(typedChar, keyCode);
			}
		}
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(AppEngConfiguration
				.GfxPath("gui/me_emitter.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int x = (g - b) / 2;
		int y = (h - c) / 2;

		// Plus buttons above the field, minus buttons below it.
		up1.c = x + 19;
		up1.d = y + 17;
		up10.c = x + 69;
		up10.d = y + 17;
		up100.c = x + 119;
		up100.d = y + 17;

		down1.c = x + 19;
		down1.d = y + 55;
		down10.c = x + 69;
		down10.d = y + 55;
		down100.c = x + 119;
		down100.d = y + 55;

		// The redstone button hangs 18 pixels left of the panel's edge.
		rsBtn.c = x - 18;
		rsBtn.d = y + 8;

		b(x, y, 0, 0, b, c);
	}

}
