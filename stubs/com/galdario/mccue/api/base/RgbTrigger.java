// Stand-in for the mccue mod: only what the mod uses, written from its calls.
package com.galdario.mccue.api.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * An effect on RGB keyboard lighting, registered by id when made. Such lighting is on a client
 * machine only, so triggering it does nothing here.
 */
public class RgbTrigger
{
	public final ResourceLocation id;
	
	public RgbTrigger(String id)
	{
		this.id = new ResourceLocation(id);
		RgbRegistry.register(this);
	}
	
	public void trigger(NBTTagCompound data)
	{
	}
	
	public void trigger(EntityPlayer player, NBTTagCompound data)
	{
	}
}
