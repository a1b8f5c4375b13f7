// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.item;

import net.minecraft.client.resources.I18n;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);

	private final Item item;
	public int count;

	public ItemStack(Item item) {
		this.item = item;
		this.count = item == null ? 0 : 1;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item func_77973_b() {
		return isEmpty() ? null : item;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	@Override
	public String toString() {
		return isEmpty() ? "nothing" : count + " " + item.getRegistryName() + " \"" + I18n.func_135052_a(item.func_77658_a() + ".name") + "\"";
	}
}
