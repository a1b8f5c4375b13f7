// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
	@Override
	public int func_82362_a() {
		return 4;
	}
}
