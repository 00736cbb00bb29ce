// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.internal.blocks.base;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.EnumFacing;

/**
 * A block that faces one of the four horizontal directions.
 */
public interface IBlockHorizontal
{
	PropertyEnum<EnumFacing> FACING = PropertyEnum.func_177708_a("facing", EnumFacing.class, facing -> facing != EnumFacing.UP && facing != EnumFacing.DOWN);
}
