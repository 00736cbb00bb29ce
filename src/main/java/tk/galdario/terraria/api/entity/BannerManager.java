/*
 * Keeps a static registry from entity class to banner item and turns a lookup into a stack of the
 * requested count. Registering the same class again replaces the earlier item.
 */
package tk.galdario.terraria.api.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BannerManager
{
	private static final Map<Class<? extends Entity>, Item> BANNER_MAP = new HashMap<>();

	public static void registerBanner(Class<? extends Entity> type, Item item)
	{
		BANNER_MAP.put(type, item);
	}

	public static ItemStack generateBanner(Class<? extends Entity> type, int count)
	{
		// The lookup uses the exact class, so a subclass gets no banner unless it is registered
		// itself.
		Item it = BANNER_MAP.get(type);
		// Unregistered types yield the empty stack constant, never null.
		if(it == null)
			return ItemStack.field_190927_a;
		else
			return new ItemStack(it, count);
	}
}
