// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.potion;

public class PotionEffect {
	public final Potion potion;
	public int duration;

	public PotionEffect(Potion potion, int duration) {
		this.potion = potion;
		this.duration = duration;
	}

	@Override
	public String toString() {
		return potion + " " + duration;
	}
}
