/*
 * A cancelable event carrying the player's mod data and a predicate that decides which ammo types
 * the attempted use accepts.
 */
package tk.galdario.terraria.api.events;

import java.util.function.Predicate;

import net.minecraftforge.fml.common.eventhandler.Cancelable;

import tk.galdario.terraria.api.events.base.PlayerDataEvent;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

@Cancelable
public class PlayerUseAmmoEvent extends PlayerDataEvent
{
	public final Predicate<AmmoType> typeOfAmmo;
	
	public PlayerUseAmmoEvent(PlayerDataTC data, Predicate<AmmoType> typeOfAmmo)
	{
		super(data);
		this.typeOfAmmo = typeOfAmmo;
	}
}
