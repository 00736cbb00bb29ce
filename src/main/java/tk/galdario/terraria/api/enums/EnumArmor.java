/*
 * Names the three armor pieces. getFrom reads the matching stack from a player's armor inventory,
 * using the constant's declaration order as the slot index.
 */
package tk.galdario.terraria.api.enums;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public enum EnumArmor
{
	HEAD("helm"),
	BODY("body"),
	LEGS("legs");

	String name;

	EnumArmor(String name)
	{
		this.name = name;
	}

	public ItemStack getFrom(PlayerDataTC data)
	{
		return data.armorInventory.func_70301_a(getSlot());
	}

	/**
	 * The slot comes from ordinal(), so HEAD is 0, BODY 1 and LEGS 2; reordering the constants
	 * changes the slots.
	 */
	public int getSlot()
	{
		return ordinal();
	}

	public String getName()
	{
		return name;
	}
}
