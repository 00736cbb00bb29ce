/*
 * Declares buff state for a living entity: applying, removing and querying buffs with amplifier,
 * time left, applier and immunity. The static get picks the store by entity kind, player data for
 * players and entity data for every other living entity, so callers treat both alike.
 */
package tk.galdario.terraria.api.entity;

import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.common.data.entity.EntityDataTC;
import tk.galdario.terraria.common.data.entity.impl.EntityBuffData;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerBuffData;

public interface IBuffData
{
	void removeBuff(IBuff buff);
	
	boolean applyBuff(IBuff buff, int amplifier, int duration);
	
	boolean applyBuffBy(IBuff buff, int amplifier, int duration, EntityLivingBase applier);
	
	boolean isBuffActive(IBuff buff);
	
	int getAmplifierFor(IBuff buff);
	
	int getTimeLeftFor(IBuff buff);
	
	boolean isImmuneTo(IBuff buff);
	
	Set<IBuff> activeBuffs();
	
	EntityLivingBase getBuffApplier(IBuff buff);
	
	EntityLivingBase getOwner();
	
	/**
	 * Returns null for a null entity; the EntityPlayer check has to come first, since players are
	 * also EntityLivingBase.
	 */
	static IBuffData get(EntityLivingBase base)
	{
		if(base == null)
			return null;
		if(base instanceof EntityPlayer)
			return PlayerDataTC.get((EntityPlayer) base).getData(PlayerBuffData.class);
		return EntityDataTC.get(base).getData(EntityBuffData.class);
	}
}
