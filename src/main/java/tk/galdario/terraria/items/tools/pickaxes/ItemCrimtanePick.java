/*
 * Defines the crimtane pickaxe. The constructor passes 7 and "crimtane" to the pick base and sets
 * the inherited stats, power is a constant 70, and the rarity is BLUE.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemCrimtanePick
		extends ItemTerrariaPick
		implements IRareItem
{
	public ItemCrimtanePick()
	{
		super(7, "crimtane");
		useTime = 22;
		attackDmg = 12;
		toolSpeed = 14;
	}

	/**
	 * Same result, 70, for any player or stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 70;
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.BLUE;
	}
}
