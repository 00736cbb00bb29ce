/*
 * A cancelable player event for a jump while airborne. The static tryJump hands the jump to the
 * player's mod data and does nothing if that data is absent.
 */
package tk.galdario.terraria.api.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

@Cancelable
public class PlayerJumpInMidairEvent extends PlayerEvent
{
	public static void tryJump(EntityPlayer player)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(pd != null)
		{
			pd.airJump();
		}
	}

	public PlayerJumpInMidairEvent(EntityPlayer player)
	{
		super(player);
	}
}
