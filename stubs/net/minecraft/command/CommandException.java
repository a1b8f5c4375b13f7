// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.command;

public class CommandException extends Exception {
	public CommandException(String message) {
		super(message);
	}
}
