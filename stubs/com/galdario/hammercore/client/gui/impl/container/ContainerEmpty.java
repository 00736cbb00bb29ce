// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.gui.impl.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * A container with no slots, for screens that hold no items.
 */
public class ContainerEmpty extends Container
{
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
}
