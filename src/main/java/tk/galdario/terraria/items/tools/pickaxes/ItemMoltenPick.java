/*
 * Defines the molten pickaxe. The constructor passes 7 and "molten" to the base and sets its
 * stats, power is a constant 100, the rarity is ORANGE, and an achievement is granted from one
 * hook.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemMoltenPick
		extends ItemTerrariaPick
		implements IRareItem
{
	public ItemMoltenPick()
	{
		super(7, "molten");
		useTime = 23;
		attackDmg = 12;
		toolSpeed = 18;
	}

	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 100;
	}

	/**
	 * Only when the world's field_72995_K flag is false, fetches the player's PlayerDataTC and
	 * completes MINER_FOR_FIRE. When the flag is true, nothing happens.
	 */
	@Override
	public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
	{
		if(!worldIn.field_72995_K)
			PlayerDataTC.get(playerIn).achievements().completeAchievement(AchievementsTC.MINER_FOR_FIRE);
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.ORANGE;
	}
}
