/*
 * Base for events about one player: holds a PlayerDataTC and passes its player field to
 * PlayerEvent, so listeners reach both.
 */
package tk.galdario.terraria.api.events.base;

import net.minecraftforge.event.entity.player.PlayerEvent;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PlayerDataEvent extends PlayerEvent
{
	private final PlayerDataTC playerData;

	public PlayerDataEvent(PlayerDataTC data)
	{
		super(data.player);
		this.playerData = data;
	}

	public PlayerDataTC getPlayerData()
	{
		return playerData;
	}
}
