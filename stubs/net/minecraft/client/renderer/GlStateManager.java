// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.renderer;

/** Drawing is not rebuilt: the GL state calls print nothing. */
public class GlStateManager {
	public enum SourceFactor {
		SRC_ALPHA, ONE
	}

	public enum DestFactor {
		ONE_MINUS_SRC_ALPHA, ZERO
	}

	public static void func_179147_l() {
	}

	public static void func_179084_k() {
	}

	public static void func_179112_b(int source, int dest) {
	}

	public static void func_187401_a(SourceFactor source, DestFactor dest) {
	}

	public static void func_187428_a(SourceFactor source, DestFactor dest, SourceFactor sourceAlpha, DestFactor destAlpha) {
	}

	public static void func_179131_c(float red, float green, float blue, float alpha) {
	}
}
