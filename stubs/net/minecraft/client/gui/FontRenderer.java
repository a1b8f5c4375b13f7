// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.gui;

/** Drawing is not rebuilt: each string drawn prints as one line. */
public class FontRenderer {
	public int func_175063_a(String text, float x, float y, int color) {
		System.out.println(String.format("text \"%s\" %d %d #%06X", text, (int) x, (int) y, color & 0xFFFFFF));
		return (int) x + 6 * text.length();
	}
}
