// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.resources.I18n;

/** The pause menu. */
public class GuiIngameMenu extends GuiScreen {
	@Override
	public void func_73866_w_() {
		int x = field_146294_l / 2 - 100, y = field_146295_m / 4 + 8;
		field_146292_n.add(new GuiButton(4, x, y, 200, 20, I18n.func_135052_a("menu.returnToGame")));
		field_146292_n.add(new GuiButton(5, x, y + 24, 98, 20, I18n.func_135052_a("gui.advancements")));
		field_146292_n.add(new GuiButton(6, x + 102, y + 24, 98, 20, I18n.func_135052_a("gui.stats")));
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if (button.field_146127_k == 4) field_146297_k.func_147108_a(null);
	}
}
