// Stand-in for the musiclayer mod: only what the mod uses, written from its calls.
package com.galdario.musiclayer.api.vanilla;

import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.util.EnumHelper;

public class SoundCategoryFactory
{
	/**
	 * Adds a constant of the given enum name and sound category name to SoundCategory.
	 */
	public static SoundCategory create(String enumName, String name)
	{
		return EnumHelper.addEnum(SoundCategory.class, enumName, new Class<?>[] { String.class }, name);
	}
}
