/*
 * Asks listeners whether a player may toggle gravity. The answer starts false and setCanToggle
 * turns it true; no method here sets it back.
 */
package tk.galdario.terraria.api.events.gravity;

import tk.galdario.terraria.api.events.base.PlayerDataEvent;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class CanPlayerToggleGravityEvent extends PlayerDataEvent
{
	public boolean canToggle;
	
	public CanPlayerToggleGravityEvent(PlayerDataTC data)
	{
		super(data);
	}
	
	public void setCanToggle()
	{
		canToggle = true;
	}
	
	public boolean canToggle()
	{
		return canToggle;
	}
}
