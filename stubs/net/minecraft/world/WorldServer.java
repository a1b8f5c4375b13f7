// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.world;

import java.io.File;

import net.minecraft.world.storage.MapStorage;

public class WorldServer extends World {
	public final File folder;
	private final MapStorage storage;

	public WorldServer(File folder) {
		super(false);
		this.folder = folder;
		this.storage = new MapStorage(new File(folder, "data"));
	}

	public MapStorage getPerWorldStorage() {
		return storage;
	}
}
