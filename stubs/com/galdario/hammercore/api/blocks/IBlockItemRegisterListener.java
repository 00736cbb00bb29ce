// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.blocks;

import net.minecraft.item.Item;

/**
 * A block told when its item has been registered.
 */
public interface IBlockItemRegisterListener
{
	void onItemBlockRegistered(Item item);
}
