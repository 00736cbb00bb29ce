/*
 * Defines the demonite pickaxe. The constructor passes 7 and "demonite" to the pick base and sets
 * the inherited stats, power is a constant 65, and the rarity is BLUE.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemDemonitePick
		extends ItemTerrariaPick
		implements IRareItem
{
	public ItemDemonitePick()
	{
		super(7, "demonite");
		useTime = 20;
		attackDmg = 9;
		toolSpeed = 15;
	}

	/**
	 * Returns 65 regardless of arguments.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 65;
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.BLUE;
	}
}
