// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent around each part of the in-game overlay.
 */
public class RenderGameOverlayEvent extends Event
{
	private final float partialTicks;
	private final ScaledResolution resolution;
	private final ElementType type;
	
	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = null;
	}
	
	private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type)
	{
		this.partialTicks = parent.getPartialTicks();
		this.resolution = parent.getResolution();
		this.type = type;
	}
	
	public float getPartialTicks()
	{
		return partialTicks;
	}
	
	public ScaledResolution getResolution()
	{
		return resolution;
	}
	
	public ElementType getType()
	{
		return type;
	}
	
	public enum ElementType
	{
		/**
		 * This stub has only some of Forge's element types, in a different order, so their
		 * ordinals differ from Forge's; Forge also has types such as HELMET and VIGNETTE.
		 */
		AIR, ALL, ARMOR, CHAT, CROSSHAIRS, DEBUG, EXPERIENCE, FOOD, HEALTH, HOTBAR, POTION_ICONS;
	}
	
	@Cancelable
	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent, type);
		}
	}
	
	public static class Post extends RenderGameOverlayEvent
	{
		public Post(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent, type);
		}
	}
}
