/*
 * Artifact that raises a player's mana: getManaAdded gives extra mana and getManaRegenBonus a
 * regeneration bonus, and both return 0 unless overridden.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public interface IManaModificationArtifact extends IArtifact
{
	default int getManaAdded(ItemStack stack, EntityPlayer player, PlayerDataTC data)
	{
		return 0;
	}
	
	default float getManaRegenBonus(ItemStack stack, EntityPlayer player, PlayerDataTC data)
	{
		return 0;
	}
}
