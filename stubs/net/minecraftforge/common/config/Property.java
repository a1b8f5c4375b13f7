// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.common.config;

public class Property {
	String value;
	boolean changed;

	Property(String value, boolean changed) {
		this.value = value;
		this.changed = changed;
	}

	public void set(boolean value) {
		this.value = String.valueOf(value);
		changed = true;
	}
}
