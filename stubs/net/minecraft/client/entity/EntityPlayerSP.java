// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client's copy of the player. */
public class EntityPlayerSP extends EntityPlayer {
	public EntityPlayerSP(World world) {
		super(world);
	}
}
