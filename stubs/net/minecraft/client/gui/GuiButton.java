// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146120_f;
	public int field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	public int func_146117_b() {
		return field_146120_f;
	}

	public void func_175211_a(int width) {
		field_146120_f = width;
	}

	/** True when the button is enabled, visible and under the mouse. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
			&& mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
	}

	public void func_146118_a(int mouseX, int mouseY) {
	}

	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		if (!field_146125_m) return;
		// Unlike the game, there is no hover state here: no texture is bound, field_146123_n is
		// never set, and the hovered texture row and yellow hover text colour are never used.
		func_73729_b(field_146128_h, field_146129_i, 0, field_146124_l ? 66 : 46, field_146120_f, field_146121_g);
		func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
	}
}
