// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	public enum ElementType {
		FOOD, AIR
	}

	private final ElementType type;
	private final ScaledResolution resolution;

	public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution) {
		this.type = type;
		this.resolution = resolution;
	}

	public ElementType getType() {
		return type;
	}

	public ScaledResolution getResolution() {
		return resolution;
	}

	/** Before the game draws an element; cancelled, the game leaves it out. */
	public static class Pre extends RenderGameOverlayEvent {
		public Pre(ElementType type, ScaledResolution resolution) {
			super(type, resolution);
		}
	}
}
