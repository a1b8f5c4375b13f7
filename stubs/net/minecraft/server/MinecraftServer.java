// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.server;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

/** The integrated server: one world, run on the one thread here. */
public class MinecraftServer {
	public final Map<String, ICommand> commands = new TreeMap<>();
	private final WorldServer world;
	/** The one player is an operator, as in a single-player world with cheats on. */
	public int permissionLevel = 4;

	public MinecraftServer(File worldFolder) {
		world = new WorldServer(worldFolder);
	}

	public void func_152344_a(Runnable task) {
		// Runs now; the game queues it when called off the server thread.
		task.run();
	}

	public WorldServer func_71218_a(int dimension) {
		return world;
	}

	/** A typed "name args" line, run when the sender's permission level reaches the command's. */
	public void executeCommand(ICommandSender sender, String line) {
		String[] words = line.split(" ");
		ICommand command = commands.get(words[0]);
		try {
			if (command == null) throw new CommandException("Unknown command. Try /help for a list of commands");
			if (!sender.func_70003_b(command.func_82362_a(), words[0])) throw new CommandException("You do not have permission to use this command.");
			command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
		} catch (CommandException e) {
			sender.func_145747_a(new TextComponentString(e.getMessage()));
		}
	}
}
