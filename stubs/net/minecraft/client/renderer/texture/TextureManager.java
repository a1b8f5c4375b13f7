// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	/** Says so when the texture is not on the classpath. */
	public void func_110577_a(ResourceLocation texture) {
		// Binds nothing, unlike the game.
		String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(path) == null) System.out.println("missing texture " + path);
	}
}
