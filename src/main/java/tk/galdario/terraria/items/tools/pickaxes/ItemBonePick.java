/*
 * Defines the bone pickaxe with fixed stats. The constructor passes 2 and "bone" to the shared
 * pick base and sets the inherited timing, damage and speed fields, and the rarity is BLUE.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemBonePick
		extends ItemTerrariaPick
		implements IRareItem
{
	public ItemBonePick()
	{
		super(2, "bone");
		useTime = 19;
		attackDmg = 8;
		toolSpeed = 11;
	}

	/**
	 * Always returns 50, whatever the player or stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 50;
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.BLUE;
	}
}
