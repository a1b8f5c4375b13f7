// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.util;

public class FoodStats {
	public int foodLevel = 20;

	public int func_75116_a() {
		return foodLevel;
	}
}
