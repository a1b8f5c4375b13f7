// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();

	public EntityLivingBase(World world) {
		super(world);
	}

	/** An effect already there keeps the longer duration. */
	public void func_70690_d(PotionEffect effect) {
		effects.merge(effect.potion, effect, (old, added) -> added.duration > old.duration ? added : old);
	}
}
