// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

/**
 * The four ways a block can be turned about the vertical axis.
 */
public enum EnumRotation implements IStringSerializable
{
	NORTH, EAST, SOUTH, WEST;
	
	public static final PropertyEnum<EnumRotation> FACING = PropertyEnum.func_177709_a("facing", EnumRotation.class);
	
	@Override
	public String func_176610_l()
	{
		return name().toLowerCase();
	}
}
