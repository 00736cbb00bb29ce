/*
 * Supplies an item's creative tab, CreativeTabsTC.TAB_ITEMS unless overridden.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.creativetab.CreativeTabs;

import tk.galdario.terraria.init.CreativeTabsTC;

public interface ICustomTab
{
	default CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_ITEMS;
	}
}
