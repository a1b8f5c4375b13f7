// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
	public static final Potion field_76440_q = new Potion("blindness");
	public static final Potion field_76436_u = new Potion("poison");
}
