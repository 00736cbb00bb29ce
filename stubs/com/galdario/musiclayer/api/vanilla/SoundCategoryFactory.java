// Stand-in for the musiclayer mod: only what the mod uses, written from its calls.
package com.galdario.musiclayer.api.vanilla;

import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.util.EnumHelper;

public class SoundCategoryFactory
{
	/**
	 * Adds a constant of the given enum name to SoundCategory. The category's name is what the
	 * client's sound options show; the stand-in SoundCategory keeps none, so it is not passed on.
	 */
	public static SoundCategory create(String enumName, String name)
	{
		return EnumHelper.addEnum(SoundCategory.class, enumName, new Class<?>[0]);
	}
}
