// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class World {
	public final boolean field_72995_K;
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();

	public World(boolean remote) {
		this.field_72995_K = remote;
	}
}
