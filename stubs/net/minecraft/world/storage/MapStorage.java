// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** A world's saved data, each kept in <world>/data/<name>.dat. */
public class MapStorage {
	private final File folder;
	private final Map<String, WorldSavedData> loaded = new HashMap<>();

	public MapStorage(File folder) {
		this.folder = folder;
	}

	/** The data of that name, read from its file with the class's (String) constructor, or null. */
	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
		File file = new File(folder, name + ".dat");
		if (!loaded.containsKey(name) && file.exists()) {
			try {
				Constructor<? extends WorldSavedData> constructor = type.getConstructor(String.class);
				constructor.setAccessible(true);
				WorldSavedData data = constructor.newInstance(name);
				data.func_76184_a(CompressedStreamTools.read(file).func_74775_l("data"));
				loaded.put(name, data);
			} catch (IOException | ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return loaded.get(name);
	}

	public void func_75745_a(String name, WorldSavedData data) {
		loaded.put(name, data);
	}

	/** Writes the data marked dirty. */
	public void save() throws IOException {
		for (WorldSavedData data : loaded.values()) {
			if (!data.dirty) continue;
			NBTTagCompound root = new NBTTagCompound();
			root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
			CompressedStreamTools.write(root, new File(folder, data.mapName + ".dat"));
			data.dirty = false;
		}
	}
}
