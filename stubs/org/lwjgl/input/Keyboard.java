// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_V = 47;
}
