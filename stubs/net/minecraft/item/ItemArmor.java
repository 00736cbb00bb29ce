// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item;

public class ItemArmor extends Item
{
	/** The background texture of each empty armour slot, by slot index from feet to head. */
	public static final String[] field_94603_a = new String[] { "minecraft:items/empty_armor_slot_boots", "minecraft:items/empty_armor_slot_leggings", "minecraft:items/empty_armor_slot_chestplate", "minecraft:items/empty_armor_slot_helmet" };
}
