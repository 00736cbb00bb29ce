// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends PlayerEvent
{
	protected PlayerInteractEvent(EntityPlayer player)
	{
		super(player);
	}

	/**
	 * Posted on the client when the player swings at nothing.
	 */
	public static class LeftClickEmpty extends PlayerInteractEvent
	{
		public LeftClickEmpty(EntityPlayer player)
		{
			super(player);
		}
	}
}
