/*
 * Draws a 16 by 16 icon button from the gui/states.png sheet, with the icon picked by iconIndex.
 * Callers set the index directly or through a setting name and value pair, and the draw method
 * reads it on each frame.
 */
package appeng.gui;

import appeng.common.AppEngConfiguration;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.atb;

public class GuiImgButton
        extends atb
{

	/**
	 * Position in the icon sheet, counted left to right and then row by row with 16 icons per row.
	 */
	private int iconIndex;

	public GuiImgButton(final int id, final int x, final int index)
	{
		super(id, x, 16, "");
		// width and height
		a = 16;
		b = 16;
		iconIndex = index;
	}

	/**
	 * Each setting has its own sheet row: RedstoneMode uses 0 to 3, StackMode 16 to 19, FuzzyMode
	 * 32 to 34. For example, "StackMode" with "Craft" gives 18. Any other name or value sets 0xff,
	 * which is the last cell of row 15.
	 */
	public void setIconIndex(final String name, final String value)
	{
		if (name.equals("RedstoneMode"))
		{
			if (value.equals("Ignore"))
			{
				setIconIndex(3);
				return;
			}

			if (value.equals("WhenOff"))
			{
				setIconIndex(0);
				return;
			}

			if (value.equals("WhenOn"))
			{
				setIconIndex(1);
				return;
			}

			if (value.equals("OnPulse"))
			{
				setIconIndex(2);
				return;
			}
		}

		if (name.equals("StackMode"))
		{
			if (value.equals("Single"))
			{
				setIconIndex(16);
				return;
			}

			if (value.equals("Stack"))
			{
				setIconIndex(17);
				return;
			}

			if (value.equals("Craft"))
			{
				setIconIndex(18);
				return;
			}

			if (value.equals("CraftOnly"))
			{
				setIconIndex(19);
				return;
			}
		}

		if (name.equals("FuzzyMode"))
		{
			if (value.equals("Strict"))
			{
				setIconIndex(32);
				return;
			}

			if (value.equals("Fuzzy"))
			{
				setIconIndex(33);
				return;
			}

			if (value.equals("Blind"))
			{
				setIconIndex(34);
				return;
			}
		}

		iconIndex = 0xff;
	}

	public void setIconIndex(final int x)
	{
		iconIndex = x;
	}

	public void a(final Minecraft minecraft, final int mouseX, final int mouseY)
	{
		// h: visible, c/d: position, a/b: size, i: hovered
		if (h)
		{
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.o.b(AppEngConfiguration.GfxPath("gui/states.png")));
			i = mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;

			// Full brightness when the value from a(i) is above zero, otherwise the icon is drawn
			// slightly dimmed at 0.9.
			final int hoverState = a(i);
			if (hoverState > 0)
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			else
				GL11.glColor4f(0.9F, 0.9F, 0.9F, 1.0F);

			// Each icon spans 16 pixels. Index 18 gives row 1 and column 2, so it is read from
			// pixel (32, 16).
			final int uv_y = iconIndex / 16;
			final int uv_x = iconIndex - uv_y * 16;

			// background tile first, then the icon on top
			b(c, d, 240, 240, 16, 16);
			b(c, d, uv_x * 16, uv_y * 16, 16, 16);

			b(minecraft, mouseX, mouseY);
		}
	}
}
