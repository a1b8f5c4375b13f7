// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
	public static final Item field_151133_ar = new Item().func_77655_b("bucket").func_77625_d(16).setRegistryName(new ResourceLocation("minecraft", "bucket"));
}
