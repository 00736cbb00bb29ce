/*
 * Gives items and blocks a rarity that decides their name color and whether they burn in lava.
 * getRareItem finds the rarity provider for a stack, checking the item first and then the block
 * taken from that item. ItemRarity holds the preset rarities, each with a name, a color supplier
 * and a lava flag.
 */
package tk.galdario.terraria.api.items;

import com.galdario.hammercore.utils.color.Rainbow;

import java.util.function.IntSupplier;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/**
 * Makes an item have name colors
 */
public interface IRareItem extends ICustomDescriptor
{
	public ItemRarity getRarity();
	
	/**
	 * The flag comes straight from the rarity; of the presets, only GRAY, WHITE and BLUE set it to
	 * true.
	 */
	default boolean shouldBurnInLava()
	{
		return getRarity().burnsInLava;
	}
	
	@Override
	default int getNameColor(ItemStack stack)
	{
		ItemRarity r = getRarity();
		// A null rarity falls back to the descriptor's default name color instead of a rarity
		// color.
		if(r != null)
			return r.color.getAsInt();
		return ICustomDescriptor.super.getNameColor(stack);
	}
	
	/**
	 * Returns null for an empty stack or when neither the item nor the block taken from it
	 * implements IRareItem.
	 */
	static IRareItem getRareItem(ItemStack stack)
	{
		if(stack.func_190926_b())
			return null;
		if(stack.func_77973_b() instanceof IRareItem)
			return (IRareItem) stack.func_77973_b();
		Block cache = Block.func_149634_a(stack.func_77973_b());
		if(cache instanceof IRareItem)
			return (IRareItem) cache;
		return null;
	}
	
	public static class ItemRarity
	{
		public static final ItemRarity GRAY = new ItemRarity("gray", 0x696969, true);
		public static final ItemRarity WHITE = new ItemRarity("white", 0xF6F6F4, true);
		public static final ItemRarity BLUE = new ItemRarity("blue", 0x8B88D2, true);
		
		public static final ItemRarity GREEN = new ItemRarity("green", 0xABE6AE, false);
		public static final ItemRarity ORANGE = new ItemRarity("orange", 0xE2B894, false);
		public static final ItemRarity LIGHT_RED = new ItemRarity("light_red", 0xDF9796, false);
		public static final ItemRarity PINK = new ItemRarity("pink", 0xDA9DD6, false);
		public static final ItemRarity LIGHT_PURPLE = new ItemRarity("light_purple", 0xC49FE9, false);
		public static final ItemRarity LIME = new ItemRarity("lime", 0xA1E83A, false);
		public static final ItemRarity YELLOW = new ItemRarity("yellow", 0xF1EE4B, false);
		public static final ItemRarity CYAN = new ItemRarity("cyan", 0x31B7D7, false);
		public static final ItemRarity RED = new ItemRarity("red", 0xB0224F, false);
		public static final ItemRarity PURPLE = new ItemRarity("purple", 0x9D3BD5, false);
		/**
		 * The supplier calls Rainbow.doIt each time the color is read, so this rarity's color is
		 * recomputed on every call instead of being fixed.
		 */
		public static final ItemRarity RAINBOW = new ItemRarity("rainbow", () -> Rainbow.doIt(0L, 5000L), false);
		public static final ItemRarity AMBER = new ItemRarity("amber", 0xD99C28, false);
		
		public final String name;
		/**
		 * Fixed colors are wrapped by the int constructor in a lambda that returns the same value,
		 * so every rarity is read through getAsInt.
		 */
		public final IntSupplier color;
		
		public final boolean burnsInLava;
		
		public ItemRarity(String name, int color, boolean burnsInLava)
		{
			this(name, () -> color, burnsInLava);
		}
		
		public ItemRarity(String name, IntSupplier color, boolean burnsInLava)
		{
			this.name = name;
			this.color = color;
			this.burnsInLava = burnsInLava;
		}
	}
}
