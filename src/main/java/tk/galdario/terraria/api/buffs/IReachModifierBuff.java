package tk.galdario.terraria.api.buffs;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A buff that lengthens the player's reach while active.
 */
public interface IReachModifierBuff extends IBuff
{
	double getAdditionalReach(EntityPlayer player, int amplifier);
}
