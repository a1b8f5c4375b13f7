// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	public FontRenderer field_146289_q;
	public List<GuiButton> field_146292_n = new ArrayList<>();
	private GuiButton selectedButton;

	/** What the game does when it shows the screen: its size, then initGui. */
	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	public void func_146276_q_() {
		System.out.println("background " + field_146294_l + " " + field_146295_m);
	}

	/** A left click: the buttons that take it are pressed and handed to actionPerformed. */
	public void mouseClicked(int mouseX, int mouseY) throws IOException {
		for (GuiButton button : new ArrayList<>(field_146292_n)) {
			if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
				selectedButton = button;
				func_146284_a(button);
			}
		}
	}

	public void mouseReleased(int mouseX, int mouseY) {
		if (selectedButton != null) selectedButton.func_146118_a(mouseX, mouseY);
		selectedButton = null;
	}
}
