// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/** The server's player. */
public class EntityPlayerMP extends EntityPlayer implements ICommandSender {
	private final MinecraftServer server;

	public EntityPlayerMP(WorldServer world, MinecraftServer server) {
		super(world);
		this.server = server;
	}

	public WorldServer func_71121_q() {
		return (WorldServer) world;
	}

	public MinecraftServer func_184102_h() {
		return server;
	}

	@Override
	public Entity func_174793_f() {
		return this;
	}

	/**
	 * Ignores the command name, unlike the game, where some commands such as help pass at any
	 * level.
	 */
	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return server.permissionLevel >= permLevel;
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		System.out.println("chat: " + component.toString().replace("\n", "\nchat: "));
	}
}
