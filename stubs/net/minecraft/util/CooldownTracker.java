// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** The items a player may not use yet. */
public class CooldownTracker
{
	public final Map<Item, CooldownTracker.Cooldown> field_185147_a = new HashMap<>();

	public static class Cooldown
	{
	}
}
