// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.event.entity.player;

public class PlayerEvent
{
	public static class LoadFromFile
	{
	}
	public static class PlayerLoggedOutEvent
	{
	}
	public static class SaveToFile
	{
	}
}
