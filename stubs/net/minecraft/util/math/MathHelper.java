// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.util.math;

public class MathHelper {
	public static int func_76125_a(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}

	public static float func_76131_a(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}
}
