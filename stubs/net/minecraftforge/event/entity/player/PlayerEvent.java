// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	private final EntityPlayer player;

	public PlayerEvent(EntityPlayer player) {
		super(player);
		this.player = player;
	}

	public EntityPlayer getEntityPlayer() {
		return player;
	}

	/** The new player entity made from the old one, after a death or a return from the End. */
	public static class Clone extends PlayerEvent {
		public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath) {
			super(newPlayer);
		}
	}
}
