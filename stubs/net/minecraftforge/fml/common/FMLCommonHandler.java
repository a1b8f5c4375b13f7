// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	/** On the client: its integrated server. */
	public MinecraftServer getMinecraftServerInstance() {
		return Minecraft.func_71410_x().integratedServer;
	}
}
