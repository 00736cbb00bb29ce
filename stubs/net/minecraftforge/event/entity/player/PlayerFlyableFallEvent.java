// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Posted when a player who may fly lands; such a fall deals no damage.
 */
public class PlayerFlyableFallEvent extends PlayerEvent
{
	private float distance;
	private float multiplier;

	public PlayerFlyableFallEvent(EntityPlayer player, float distance, float multiplier)
	{
		super(player);
		this.distance = distance;
		this.multiplier = multiplier;
	}

	public float getDistance()
	{
		return distance;
	}
}
