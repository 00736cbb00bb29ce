/*
 * An artifact item whose only effect is to make the wearer immune to the poisoned buff, with a
 * fixed sell value and LIGHT_RED rarity.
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
 * immunityMisc - Poisoned
 */
public class ItemBezoar
		extends ItemBaseTC
		implements IArtifact
{
	public ItemBezoar()
	{
		func_77655_b("bezoar");
		func_77625_d(1);
		this.sellValue = 20000;
		this.rarity = IRareItem.ItemRarity.LIGHT_RED;
	}

	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, IBuff buff, PlayerDataTC data)
	{
		// Identity comparison, so only the exact BuffsTC.POISONED instance is blocked; any other
		// buff, including null, yields false.
		return buff == BuffsTC.POISONED;
	}
}
