/*
 * Creates six creative tabs labelled terraria:<type>, each showing an icon produced by a supplier.
 */
package tk.galdario.terraria.init;

import java.util.function.Supplier;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class CreativeTabsTC
{
	/**
	 * The suppliers are lambdas, so the item fields they name are read only when a tab asks for
	 * its icon, not when these tabs are created.
	 */
	public static final CreativeTabs TAB_ITEMS = createTab("items", () -> new ItemStack(ItemsTC.FALLEN_STAR));
	public static final CreativeTabs TAB_TOOLS = createTab("tools", () -> new ItemStack(ToolsTC.COPPER_PICKAXE));
	public static final CreativeTabs TAB_WEAPONS = createTab("weapons", () -> new ItemStack(ItemsTC.SPACE_GUN));
	public static final CreativeTabs TAB_ACCESSORIES = createTab("accessories", () -> new ItemStack(ItemsTC.BAND_REGEN));
	public static final CreativeTabs TAB_ARMOR = createTab("armor", () -> new ItemStack(ArmorTC.WOODEN_ARMOR.chestplate));
	public static final CreativeTabs TAB_BLOCKS = createTab("blocks", () -> new ItemStack(BlocksTC.WORK_BENCH));

	private static final CreativeTabs createTab(String type, Supplier<ItemStack> icon)
	{
		return new CreativeTabs("terraria:" + type)
		{
			@Override
			public net.minecraft.item.ItemStack func_78016_d()
			{
				// A new ItemStack is built on each call.
				return icon.get();
			}
		};
	}
}
