/*
 * Registers a single item, an ItemPeeBucket named "poo_bucket", and keeps that instance in
 * pooBucket.
 */
package obleren;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Objects {
	public static Item pooBucket;

	public static void registerItem(IForgeRegistry<Item> registry) {
        // The assignment happens inside the call, so pooBucket stays null until the Item registry
        // event fires.
        registry.registerAll(pooBucket = new ItemPeeBucket("poo_bucket"));
    }

	public static class ItemPeeBucket extends Item {
		public ItemPeeBucket(String name) {
			func_77637_a(CreativeTabs.field_78035_l);
			func_77655_b(name);
			// The name joins MODID and the given name, which gives "obleren:poo_bucket".
			setRegistryName(new ResourceLocation(Main.MODID, name));
			func_77625_d(1);
		}

	}
}
