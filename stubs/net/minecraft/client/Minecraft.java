// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

/** The one client; screens and the overlay are 427 x 240 (scaled). */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public EntityPlayerSP field_71439_g;
	public final TextureManager field_71446_o = new TextureManager();
	public final Gui field_71456_v = new Gui();
	public final FontRenderer field_71466_p = new FontRenderer();
	public GuiScreen currentScreen;
	public MinecraftServer integratedServer;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	/** The client has one thread here: the task runs now. */
	public void func_152344_a(Runnable task) {
		task.run();
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public void func_147108_a(GuiScreen screen) {
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		currentScreen = event.getGui();
		if (currentScreen != null) currentScreen.setWorldAndResolution(this, 427, 240);
	}
}
