// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public interface ICommand {
	String func_71517_b();

	int func_82362_a();

	String func_71518_a(ICommandSender sender);

	void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
}
