// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package org.lwjgl.opengl;

/** Drawing is not rebuilt: a colour sets no state and prints nothing. */
public class GL11 {
	public static void glColor4f(float red, float green, float blue, float alpha) {
	}
}
