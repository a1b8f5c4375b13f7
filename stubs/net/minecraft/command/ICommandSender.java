// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
	Entity func_174793_f();

	void func_145747_a(ITextComponent component);

	boolean func_70003_b(int permLevel, String commandName);
}
