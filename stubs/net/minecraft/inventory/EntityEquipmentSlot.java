// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
	CHEST, FEET, HEAD, LEGS, OFFHAND;
	public enum Type
	{
		ARMOR, BLOCK, ENTITY, MISS;
	}
}
