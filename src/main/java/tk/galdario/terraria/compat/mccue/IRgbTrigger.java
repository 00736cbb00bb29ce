/*
 * Wraps the library's RgbTrigger behind a small interface so callers can fire a trigger by id,
 * either locally with optional NBT data or for one server player. trigger() picks the path from
 * the player's world flag. The static triggerNative helpers look up a trigger already registered
 * under an id and do nothing when the lookup returns null.
 */
package tk.galdario.terraria.compat.mccue;

import com.galdario.mccue.api.base.RgbRegistry;
import com.galdario.mccue.api.base.RgbTrigger;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public interface IRgbTrigger
{
	static IRgbTrigger create(String id)
	{
		return new Wrapper(id);
	}

	void triggerSP(NBTTagCompound data);
	
	default void triggerSP()
	{
		triggerSP(null);
	}
	
	void triggerMP(EntityPlayerMP player, NBTTagCompound data);
	
	default void trigger(EntityPlayer player, NBTTagCompound data)
	{
		// A null player fires nothing, and a player whose world flag is unset but who is not an
		// EntityPlayerMP is skipped as well.
		if(player == null)
			return;
		else if(player.field_70170_p.field_72995_K)
			triggerSP(data);
		else if(player instanceof EntityPlayerMP)
			triggerMP((EntityPlayerMP) player, data);
	}
	
	default void triggerMP(EntityPlayerMP player)
	{
		triggerMP(player, null);
	}
	
	static void triggerNative(ResourceLocation id, EntityPlayer player, NBTTagCompound data)
	{
		RgbTrigger t = RgbRegistry.getTriggerById(id);
		if(t != null)
			t.trigger(player, data);
	}
	
	static void triggerNative(ResourceLocation id, NBTTagCompound data)
	{
		RgbTrigger t = RgbRegistry.getTriggerById(id);
		if(t != null)
			t.trigger(data);
	}
	
	static class Wrapper implements IRgbTrigger
	{
		public final RgbTrigger nativeInstance;
		
		Wrapper(String id)
		{
			this.nativeInstance = new RgbTrigger(id);
		}
		
		@Override
		public void triggerSP(NBTTagCompound data)
		{
			nativeInstance.trigger(data);
		}
		
		@Override
		public void triggerMP(EntityPlayerMP player, NBTTagCompound data)
		{
			nativeInstance.trigger(player, data);
		}
	}
}
