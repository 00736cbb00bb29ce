/*
 * Defines the cobalt pickaxe. The constructor passes 6 and "cobalt" to the pick base and sets its
 * stats, power is a constant 110, and the rarity is LIGHT_RED.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemCobaltPick
		extends ItemTerrariaPick
		implements IRareItem
{
	public ItemCobaltPick()
	{
		super(6, "cobalt");
		useTime = 25;
		attackDmg = 10;
		toolSpeed = 13;
	}

	/**
	 * Ignores both arguments and returns 110.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 110;
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.LIGHT_RED;
	}
}
