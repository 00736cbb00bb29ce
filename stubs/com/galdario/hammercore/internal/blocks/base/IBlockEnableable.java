// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.internal.blocks.base;

public interface IBlockEnableable
{
}
