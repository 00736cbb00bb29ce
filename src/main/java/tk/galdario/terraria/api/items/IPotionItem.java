/*
 * Drinkable item contract: a potion type, a value per type that defaults to 0, a drink sound that
 * defaults to SoundsTC.ITEMS_3_DRINK, and apply on player data.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;

public interface IPotionItem
{
	EnumPotionType getType(ItemStack stack);
	
	default int getValue(ItemStack stack, EnumPotionType type)
	{
		return 0;
	}
	
	default Object getSound(ItemStack stack)
	{
		return SoundsTC.ITEMS_3_DRINK;
	}
	
	boolean apply(PlayerDataTC data, ItemStack stack, EnumPotionType type);
	
	/**
	 * Unlike the lookups in the other interfaces here, this checks only the item, never its block;
	 * it returns null for func_190926_b stacks.
	 */
	static IPotionItem fromStack(ItemStack stack)
	{
		if(!stack.func_190926_b() && stack.func_77973_b() instanceof IPotionItem)
			return (IPotionItem) stack.func_77973_b();
		return null;
	}
	
	public static enum EnumPotionType
	{
		HEALING,
		MANA,
		BUFF,
		MISC;
	}
}
