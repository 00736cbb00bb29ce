package tk.galdario.terraria.init;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import tk.galdario.terraria.api.items.ICraftableItem;

/**
 * Fills SuperCraftingManager with the recipes that every registered item and block declares.
 */
public class SuperCraftingTC
{
	private static int nextId;
	
	/**
	 * A fresh number for each recipe id.
	 */
	public static int nextId()
	{
		return nextId++;
	}
	
	/**
	 * Asks each recipe provider once, items first and then the blocks whose provider no item gave.
	 */
	public static void initialize()
	{
		ICraftableItem.Craftery c = new ICraftableItem.Craftery("terraria");
		Set<ICraftableItem> done = Collections.newSetFromMap(new IdentityHashMap<>());
		for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
		{
			ICraftableItem craftable = ICraftableItem.get(item);
			if(craftable != null && done.add(craftable))
				craftable.addRecipes(c.withContextItem(item));
		}
		for(Block block : ForgeRegistries.BLOCKS.getValuesCollection())
		{
			ICraftableItem craftable = ICraftableItem.get(block);
			if(craftable != null && done.add(craftable))
				craftable.addRecipes(c.withContextItem(Item.func_150898_a(block)));
		}
	}
}
