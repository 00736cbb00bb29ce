// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.compat.jei;

import net.minecraft.item.ItemStack;

/**
 * Reaches JEI when it is loaded. JEI's keys and recipe screens are not stood in, so the instance
 * has no keys and shows nothing.
 */
public interface IJeiHelper
{
	static IJeiHelper instance()
	{
		return Absent.INSTANCE;
	}
	
	Object getKeybind_showRecipes();
	
	Object getKeybind_showUses();
	
	void showRecipes(ItemStack stack);
	
	void showUses(ItemStack stack);
	
	final class Absent implements IJeiHelper
	{
		static final Absent INSTANCE = new Absent();
		
		@Override
		public Object getKeybind_showRecipes()
		{
			return null;
		}
		
		@Override
		public Object getKeybind_showUses()
		{
			return null;
		}
		
		@Override
		public void showRecipes(ItemStack stack)
		{
		}
		
		@Override
		public void showUses(ItemStack stack)
		{
		}
	}
}
