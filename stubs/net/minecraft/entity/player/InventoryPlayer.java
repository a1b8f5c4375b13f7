// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.withSize(36, ItemStack.EMPTY);

	/** Onto a stack of the same item with room, else into the first empty slot; false when full. */
	public boolean func_70441_a(ItemStack stack) {
		for (ItemStack slot : field_70462_a) {
			if (!slot.isEmpty() && slot.func_77973_b() == stack.func_77973_b() && slot.count + stack.count <= stack.func_77973_b().maxStackSize) {
				slot.count += stack.count;
				return true;
			}
		}
		for (int i = 0; i < field_70462_a.size(); i++) {
			if (field_70462_a.get(i).isEmpty()) {
				field_70462_a.set(i, stack);
				return true;
			}
		}
		return false;
	}
}
