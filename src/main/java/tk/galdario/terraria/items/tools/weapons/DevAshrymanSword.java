/*
 * Defines a developer sword with 70 damage under the name dev_stormvale, with use time 25, cyan
 * rarity, weapon range 5 and sell value 40000. Its damage angle is a fixed 35 for any stack or
 * player data, and its tooltip gets a dev_item line.
 */
package tk.galdario.terraria.items.tools.weapons;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IDevItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;
import tk.galdario.terraria.utils.Translator;

public class DevAshrymanSword
		extends ItemTerrariaSword
		implements IDevItem
{
	public DevAshrymanSword()
	{
		super(70, "dev_stormvale");
		this.useTime = 25;
		this.rarity = IRareItem.ItemRarity.CYAN;
		this.weaponRange = 5F;
		this.sellValue = 40000;
	}
	
	@Override
	public float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data)
	{
		return 35F;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Appending before the super call puts the dev line ahead of every line the parent tooltip
		// adds.
		lines.append(Translator.tooltipE("dev_item"));
		super.describeStack(stack, lines, player);
	}
}
