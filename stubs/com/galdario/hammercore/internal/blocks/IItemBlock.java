// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.internal.blocks;

import net.minecraft.item.ItemBlock;

/**
 * A block that gives its own item to register.
 */
public interface IItemBlock
{
	ItemBlock getItemBlock();
}
