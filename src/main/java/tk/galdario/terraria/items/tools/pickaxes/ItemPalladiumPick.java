/*
 * Defines the palladium pickaxe. The constructor passes 6 and "palladium" to the pick base and
 * sets its stats, power is a constant 130, and the rarity is LIGHT_RED.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemPalladiumPick
		extends ItemTerrariaPick
		implements IRareItem
{
	public ItemPalladiumPick()
	{
		super(6, "palladium");
		useTime = 25;
		attackDmg = 12;
		toolSpeed = 11;
	}

	/**
	 * Returns 130 for every player and stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 130;
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.LIGHT_RED;
	}
}
