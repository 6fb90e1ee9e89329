/*
 * Terminal variant with c set to 231 and the "gui/me_craftingterm.png" background. Its label pass
 * also calls searchField.f(), as GuiCrafting does.
 */
package appeng.me.gui;

import appeng.me.container.ContainerCraftingTerminal;

import unnamed.bm;

public class GuiCraftingTerminal extends GuiTerminal {

	public GuiCraftingTerminal(ContainerCraftingTerminal containerCraftingTerminal) {
		super(containerCraftingTerminal);
		c = 231;
		background = "gui/me_craftingterm.png";
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b("ME C-Terminal", 8, 6, 0x404040);
		l.b(
				bm.a("container.inventory"), 8,
				c - 96 + 3, 0x404040);
		searchField.f();
	}
}
