/*
 * Provides the mana helpers for magic items. Both return false without reading PlayerDataTC when
 * field_72995_K is true; otherwise they pass the amount to useMana, with true for hasEnoughMana
 * and false for tryUseMana. Subclasses call hasEnoughMana first, then tryUseMana with the same
 * amount.
 */
package tk.galdario.terraria.items.magic;

import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemMagicTool extends ItemBaseTC
{
	public final boolean hasEnoughMana(EntityPlayer player, float required)
	{
		return !player.field_70170_p.field_72995_K && PlayerDataTC.get(player).mana().useMana(required, true);
	}
	
	public final boolean tryUseMana(EntityPlayer player, float mana)
	{
		return !player.field_70170_p.field_72995_K && PlayerDataTC.get(player).mana().useMana(mana, false);
	}
}
