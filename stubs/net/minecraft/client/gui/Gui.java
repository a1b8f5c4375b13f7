// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.gui;

/** Drawing is not rebuilt: each draw call prints as one line. */
public class Gui {
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
		System.out.println("rect " + x + " " + y + " uv " + textureX + " " + textureY + " size " + width + " " + height);
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
		System.out.print("centered ");
		// x stays unshifted; the game subtracts half the text width.
		font.func_175063_a(text, x, y, color);
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
		font.func_175063_a(text, x, y, color);
	}
}
