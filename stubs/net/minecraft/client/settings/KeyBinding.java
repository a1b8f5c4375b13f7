// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.settings;

public class KeyBinding {
	public final String description;
	public final int keyCode;
	public final String category;
	public boolean pressed;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	public boolean func_151470_d() {
		return pressed;
	}
}
