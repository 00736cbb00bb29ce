// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api;

import net.minecraft.tileentity.TileEntity;

/**
 * A block with a tile entity of the given class; registration registers that class.
 */
public interface ITileBlock<T extends TileEntity>
{
	Class<T> getTileClass();
	
	/**
	 * A new tile of the tile class, made with its no-argument constructor.
	 */
	default T newTile()
	{
		try
		{
			return getTileClass().getDeclaredConstructor().newInstance();
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException("Can't make a tile entity of " + getTileClass(), e);
		}
	}
}
