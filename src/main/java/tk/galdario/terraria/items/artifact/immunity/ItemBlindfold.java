/*
 * An artifact item whose only effect is to make the wearer immune to the darkness buff, priced and
 * ranked like the bezoar.
 */
package tk.galdario.terraria.items.artifact.immunity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

/**
 * immunityMisc - Darkness
 */
public class ItemBlindfold
		extends ItemBaseTC
		implements IArtifact
{
	public ItemBlindfold()
	{
		func_77655_b("blindfold");
		func_77625_d(1);
		this.sellValue = 20000;
		this.rarity = IRareItem.ItemRarity.LIGHT_RED;
	}

	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, IBuff buff, PlayerDataTC data)
	{
		// Identity comparison, so only the exact BuffsTC.DARKNESS instance is blocked; every other
		// buff, and null, returns false.
		return buff == BuffsTC.DARKNESS;
	}
}
