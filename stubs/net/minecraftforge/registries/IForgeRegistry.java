// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
	@SuppressWarnings("unchecked")
	void registerAll(T... values);
}
