// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
