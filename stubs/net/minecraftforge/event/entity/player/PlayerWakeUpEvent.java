// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerWakeUpEvent extends PlayerEvent {
	public PlayerWakeUpEvent(EntityPlayer player) {
		super(player);
	}
}
