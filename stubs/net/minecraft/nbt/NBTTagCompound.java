// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named ints, booleans, strings and compounds; a missing key reads 0, false, "" or an empty compound. */
public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		Object value = tags.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean func_74767_n(String key) {
		return Boolean.TRUE.equals(tags.get(key));
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public NBTTagCompound func_74775_l(String key) {
		Object value = tags.get(key);
		return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
	}

	public NBTBase getTag(String key) {
		return (NBTBase) tags.get(key);
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/** Each tag as its type (I, Z, S or C), its name and its value; a 0 ends the compound. */
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> tag : tags.entrySet()) {
			Object value = tag.getValue();
			out.writeByte(value instanceof Integer ? 'I' : value instanceof Boolean ? 'Z' : value instanceof String ? 'S' : 'C');
			out.writeUTF(tag.getKey());
			if (value instanceof Integer) out.writeInt((Integer) value);
			else if (value instanceof Boolean) out.writeBoolean((Boolean) value);
			else if (value instanceof String) out.writeUTF((String) value);
			else ((NBTTagCompound) value).write(out);
		}
		out.writeByte(0);
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		NBTTagCompound compound = new NBTTagCompound();
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			compound.tags.put(key, type == 'I' ? in.readInt() : type == 'Z' ? in.readBoolean() : type == 'S' ? in.readUTF() : read(in));
		}
		return compound;
	}
}
