// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.fml.common.network;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		try {
			tag.write(new ByteBufOutputStream(to));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		try {
			return NBTTagCompound.read(new ByteBufInputStream(from));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
