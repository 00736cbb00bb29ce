// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.internal.blocks.base;

import net.minecraft.block.properties.PropertyBool;

/**
 * A block that can be switched on and off.
 */
public interface IBlockEnableable
{
	PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");
}
