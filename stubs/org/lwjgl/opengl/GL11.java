// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package org.lwjgl.opengl;

/** Drawing is not rebuilt: a colour sets no state and prints nothing. */
public class GL11 {
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}
}
