// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

/** A player's hunger. */
public class FoodStats
{
	private int field_75127_a = 20;

	public void func_75114_a(int foodLevel)
	{
		this.field_75127_a = foodLevel;
	}
}
