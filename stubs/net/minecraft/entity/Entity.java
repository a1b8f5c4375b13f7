// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	public final World world;
	public boolean alive = true;
	public boolean inWater;
	public int air = 300;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	/** A new entity gets the capabilities that AttachCapabilitiesEvent attaches. */
	public Entity(World world) {
		this.world = world;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities();
	}

	public World func_130014_f_() {
		return world;
	}

	public boolean func_70089_S() {
		return alive;
	}

	public boolean func_70090_H() {
		return inWater;
	}

	public int func_70086_ai() {
		return air;
	}

	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		for (ICapabilityProvider provider : capabilities.values()) {
			T found = provider.getCapability(capability, facing);
			if (found != null) return found;
		}
		return null;
	}

	/** The saved entity: its air, and each capability's NBT under its name. */
	public void writeToNBT(NBTTagCompound nbt) {
		// Unlike the game, whose writeToNBT also saves position, motion, rotation, UUID and more
		// and returns the compound, this stub writes only ForgeCaps and Air and returns nothing.
		NBTTagCompound caps = new NBTTagCompound();
		capabilities.forEach((name, provider) -> {
			if (provider instanceof ICapabilitySerializable) caps.func_74782_a(name.toString(), ((ICapabilitySerializable<?>) provider).serializeNBT());
		});
		nbt.func_74782_a("ForgeCaps", caps);
		nbt.func_74768_a("Air", air);
	}

	@SuppressWarnings("unchecked")
	public void readFromNBT(NBTTagCompound nbt) {
		// Only ForgeCaps and Air are restored here, while the game's readFromNBT reads back the
		// whole entity state.
		NBTTagCompound caps = nbt.func_74775_l("ForgeCaps");
		capabilities.forEach((name, provider) -> {
			if (provider instanceof ICapabilitySerializable && caps.func_74764_b(name.toString())) ((ICapabilitySerializable<NBTBase>) provider).deserializeNBT(caps.getTag(name.toString()));
		});
		air = nbt.func_74762_e("Air");
	}
}
