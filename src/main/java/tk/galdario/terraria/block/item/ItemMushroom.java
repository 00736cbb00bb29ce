/*
 * Mushroom item that heals when left clicked. When player.field_70170_p.field_72995_K is false and
 * POTION_SICKNESS is not active, a click heals 15, applies POTION_SICKNESS with 1200 and 0, plays
 * the sound from getSound and takes one item. Through IPotionItem it reports a healing type with
 * value 15 and applies a shared heal of 15. Its func_180614_a override calls the base only when
 * two player checks both pass, and otherwise returns PASS.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.items.IPotionItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.blocks.ICreativePlaceable;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.ItemPotion;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemMushroom extends ItemBlockBaseTC implements IRareItem, IPotionItem, ICreativePlaceable
{
	public ItemMushroom(Block parent)
	{
		super(parent);
		this.stackSize = 99;
		this.rarity = IRareItem.ItemRarity.WHITE;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(playerIn.field_71075_bZ.field_75098_d && playerIn.func_70093_af())
			return super.func_180614_a(playerIn, worldIn, pos, hand, facing, hitX, hitY, hitZ);
		return EnumActionResult.PASS;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		if(!player.field_70170_p.field_72995_K)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			// The sickness check gates every effect, so a click during sickness does nothing at
			// all, not even take the item.
			if(!pd.activeBuffs().isBuffActive(BuffsTC.POTION_SICKNESS))
			{
				pd.health().heal(15);
				pd.activeBuffs().applyBuff(BuffsTC.POTION_SICKNESS, 1200, 0);
				TerrariaCraft.playSound(getSound(swingStack), player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
				// Here creative is judged by the CREATIVE buff rather than by pd.isCreative().
				if(!IBuffData.get(player).isBuffActive(BuffsTC.CREATIVE))
					swingStack.func_190918_g(1);
			}
		}
	}

	@Override
	public EnumPotionType getType(ItemStack stack)
	{
		return EnumPotionType.HEALING;
	}

	/**
	 * One BuffInfoHeal is shared by every apply call, and its 15 matches getValue.
	 */
	final ItemPotion.BuffInfoHeal heal = new ItemPotion.BuffInfoHeal(15);

	@Override
	public Object getSound(ItemStack stack)
	{
		return SoundsTC.ITEMS_2_EAT;
	}

	@Override
	public int getValue(ItemStack stack, EnumPotionType type)
	{
		return 15;
	}

	@Override
	public boolean apply(PlayerDataTC player, ItemStack stack, EnumPotionType type)
	{
		return heal.apply(player.player);
	}
}
