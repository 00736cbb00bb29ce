// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent
{
	public enum ElementType
	{
		AIR, ALL, DEBUG, EXPERIENCE, FOOD, HEALTH, HOTBAR, POTION_ICONS;
	}
	public static class Post
	{
	}
	public static class Pre
	{
	}
}
