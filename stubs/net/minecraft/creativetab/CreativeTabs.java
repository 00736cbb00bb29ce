// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class CreativeTabs
{
	/** Every tab in the order made; each new tab is appended. */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	public static final CreativeTabs field_78030_b = new VanillaTab("buildingBlocks");
	public static final CreativeTabs field_78027_g = new VanillaTab("search");
	public static final CreativeTabs field_192395_m = new VanillaTab("hotbar");
	public static final CreativeTabs field_78036_m = new VanillaTab("inventory");
	
	private final String tabLabel;
	private ItemStack iconItemStack = ItemStack.field_190927_a;
	
	public CreativeTabs(String label)
	{
		this.tabLabel = label;
		field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}
	
	public String func_78024_c()
	{
		return "itemGroup." + tabLabel;
	}
	
	public ItemStack func_151244_d()
	{
		if(iconItemStack.func_190926_b())
			iconItemStack = func_78016_d();
		return iconItemStack;
	}
	
	public abstract ItemStack func_78016_d();
	
	/**
	 * Lists every registered item's stacks that belong on this tab.
	 */
	public void func_78018_a(NonNullList<ItemStack> items)
	{
		for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
			item.func_150895_a(this, items);
	}
	
	/** The game's own tabs; their icons are game items, which do not exist here. */
	private static class VanillaTab extends CreativeTabs
	{
		VanillaTab(String label)
		{
			super(label);
		}
		
		@Override
		public ItemStack func_78016_d()
		{
			return ItemStack.field_190927_a;
		}
	}
}
