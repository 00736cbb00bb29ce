// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer()
	{
		return entityPlayer;
	}

	/**
	 * Posted when a player's data is read from the save.
	 */
	public static class LoadFromFile extends PlayerEvent
	{
		public LoadFromFile(EntityPlayer player)
		{
			super(player);
		}
	}

	/**
	 * Posted when a player's data is written to the save.
	 */
	public static class SaveToFile extends PlayerEvent
	{
		public SaveToFile(EntityPlayer player)
		{
			super(player);
		}
	}
}
