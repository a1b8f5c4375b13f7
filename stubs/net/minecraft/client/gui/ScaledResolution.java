// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	public ScaledResolution(Minecraft mc) {
	}

	/**
	 * Fixed here; the game computes it from the window.
	 */
	public int func_78326_a() {
		return 427;
	}

	public int func_78328_b() {
		return 240;
	}
}
