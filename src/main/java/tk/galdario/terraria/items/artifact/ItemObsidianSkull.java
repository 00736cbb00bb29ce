/*
 * A green-rarity artifact, sold for 5400, that grants immunity to the burning buff, adds 1 defense
 * and shows a fixed translated tooltip line.
 */
package tk.galdario.terraria.items.artifact;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemObsidianSkull extends ItemBaseTC implements IArtifact, IRareItem
{
	public ItemObsidianSkull()
	{
		func_77655_b("obsidian_skull");
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.GREEN;
		this.sellValue = 5400;
	}

	/**
	 * Only the BURNING buff is blocked; the stack, player and data are ignored, so every other
	 * buff still applies.
	 */
	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, IBuff buff, PlayerDataTC data)
	{
		return buff == BuffsTC.BURNING;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag)
	{
		tooltip.add(Translator.tooltip("obsidianskull"));
	}

	@Override
	public int getDefense(ItemStack stack)
	{
		return 1;
	}
}
