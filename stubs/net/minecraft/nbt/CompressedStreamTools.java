// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** A compound in a gzipped file, as the game keeps its saves. */
public class CompressedStreamTools {
	public static NBTTagCompound read(File file) throws IOException {
		// A missing file throws here; the game returns null.
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
			return NBTTagCompound.read(in);
		}
	}

	public static void write(NBTTagCompound compound, File file) throws IOException {
		file.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
			compound.write(out);
		}
	}
}
