// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	private final World world;

	public BlockEvent(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public static class BreakEvent extends BlockEvent {
		private final EntityPlayer player;

		public BreakEvent(World world, EntityPlayer player) {
			super(world);
			this.player = player;
		}

		public EntityPlayer getPlayer() {
			return player;
		}
	}
}
