// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		String json = "assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json";
		boolean found = ModelLoader.class.getClassLoader().getResource(json) != null;
		System.out.println("model of " + item.getRegistryName() + " " + metadata + ": " + model + (found ? "" : " (missing " + json + ")"));
	}
}
