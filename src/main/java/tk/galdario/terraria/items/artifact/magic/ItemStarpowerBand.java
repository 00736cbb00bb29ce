/*
 * A mana band artifact shared by two registrations that differ only by name. Every instance adds
 * 20 maximum mana; the one named band_mana_regen also grants a 25 regeneration bonus and an extra
 * tooltip line.
 */
package tk.galdario.terraria.items.artifact.magic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IManaModificationArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

/**
 * +20 Mana
 */
public class ItemStarpowerBand
		extends ItemBaseTC
		implements IManaModificationArtifact
{
	/**
	 * Compared by string equality to pick the variant; any name other than band_mana_regen behaves
	 * as the plain band.
	 */
	public final String name;

	public ItemStarpowerBand(String name)
	{
		this.name = name;
		func_77655_b(name);
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.sellValue = 10000;
	}

	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The regen line goes first, so the regen variant shows two lines and the plain band one.
		if(name.equals("band_mana_regen"))
			lines.append(Translator.tooltipE("band_starpower0"));
		lines.append(Translator.tooltipE("band_starpower1"));
	}

	@Override
	public int getManaAdded(ItemStack stack, EntityPlayer player, PlayerDataTC data)
	{
		return 20;
	}

	@Override
	public float getManaRegenBonus(ItemStack stack, EntityPlayer player, PlayerDataTC data)
	{
		return name.equals("band_mana_regen") ? 25F : 0F;
	}
}
