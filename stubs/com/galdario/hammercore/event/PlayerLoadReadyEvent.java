// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Posted on the Forge event bus once a player that joined is ready for data to be sent to it.
 */
public class PlayerLoadReadyEvent extends PlayerEvent
{
	public PlayerLoadReadyEvent(EntityPlayer player)
	{
		super(player);
	}
}
