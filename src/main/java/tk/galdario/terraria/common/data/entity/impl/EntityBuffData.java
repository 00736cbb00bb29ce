package tk.galdario.terraria.common.data.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.buffs.IBuffAPI;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.entity.IBuffImmuneEntity;
import tk.galdario.terraria.common.data.entity.BaseEntityDataTC;
import tk.galdario.terraria.common.data.entity.EntityDataTC;

/**
 * The timed buffs of a living entity that is not a player, as PlayerBuffData holds a player's:
 * ticks left, amplifier and applier of each. An entity that is an IBuffImmuneEntity refuses the
 * buffs it is completely immune to; a buff it is only immune to stays, and its hooks are told so.
 */
public class EntityBuffData
		extends BaseEntityDataTC
		implements ITickable, IBuffData
{
	private final Map<IBuff, Integer> active_buffs = new HashMap<>();
	private final Map<IBuff, Integer> active_buffs_amplifiers = new HashMap<>();
	private final Map<IBuff, EntityLivingBase> buff_appliers = new HashMap<>();
	
	/**
	 * Removals wait for the end of the next tick, as they do for players.
	 */
	private final Set<IBuff> pendingRemove = new LinkedHashSet<>();
	
	public EntityBuffData(EntityDataTC data)
	{
		super(data);
	}
	
	private IBuffImmuneEntity immunity()
	{
		return data.entity instanceof IBuffImmuneEntity ? (IBuffImmuneEntity) data.entity : IBuffImmuneEntity.NONE;
	}
	
	@Override
	public void func_73660_a()
	{
		// A copy, because a buff's tick may apply another buff.
		for(IBuff buff : new ArrayList<>(active_buffs.keySet()))
		{
			if(pendingRemove.contains(buff))
				continue;
			buff.onTick(data.entity, getAmplifierFor(buff), isImmuneTo(buff), this);
			int left = getTimeLeftFor(buff) - 1;
			active_buffs.put(buff, left);
			if(left <= 0)
				pendingRemove.add(buff);
		}
		
		if(!pendingRemove.isEmpty())
		{
			for(IBuff buff : new ArrayList<>(pendingRemove))
			{
				active_buffs.remove(buff);
				buff_appliers.remove(buff);
				Integer amp = active_buffs_amplifiers.remove(buff);
				buff.onRemove(data.entity, amp != null ? amp : 0, this, isImmuneTo(buff));
			}
			pendingRemove.clear();
			data.isDirty = true;
		}
	}
	
	@Override
	public void removeBuff(IBuff buff)
	{
		if(isBuffActive(buff))
			pendingRemove.add(buff);
	}
	
	/**
	 * Time and amplifier each keep the larger of old and new. True when the requested time is at
	 * least the old one or the amplifier rose; a buff the entity is completely immune to is refused.
	 */
	@Override
	public boolean applyBuff(IBuff buff, int ticks, int amplifier)
	{
		if(buff == null || immunity().isCompletelyImmuneToBuff(buff))
			return false;
		pendingRemove.remove(buff);
		int newTicks = Math.max(getTimeLeftFor(buff), ticks);
		int prevAmplifier = getAmplifierFor(buff);
		int newAmplifier = Math.max(prevAmplifier, amplifier);
		active_buffs.put(buff, newTicks);
		active_buffs_amplifiers.put(buff, newAmplifier);
		buff.onApply(data.entity, amplifier, this, isImmuneTo(buff));
		data.isDirty = true;
		return newTicks == ticks || newAmplifier > prevAmplifier;
	}
	
	@Override
	public boolean applyBuffBy(IBuff buff, int ticks, int amplifier, EntityLivingBase applier)
	{
		boolean appl = applyBuff(buff, ticks, amplifier);
		if(appl)
			buff_appliers.put(buff, applier);
		return appl;
	}
	
	@Override
	public boolean isBuffActive(IBuff buff)
	{
		return getTimeLeftFor(buff) > 0;
	}
	
	@Override
	public int getAmplifierFor(IBuff buff)
	{
		Integer amplifier = active_buffs_amplifiers.get(buff);
		return amplifier != null ? amplifier : 0;
	}
	
	@Override
	public int getTimeLeftFor(IBuff buff)
	{
		Integer left = active_buffs.get(buff);
		return left != null ? left : 0;
	}
	
	@Override
	public boolean isImmuneTo(IBuff buff)
	{
		return immunity().isImmuneToBuff(buff);
	}
	
	@Override
	public Set<IBuff> activeBuffs()
	{
		return Collections.unmodifiableSet(active_buffs.keySet());
	}
	
	@Override
	public EntityLivingBase getBuffApplier(IBuff buff)
	{
		return buff_appliers.get(buff);
	}
	
	@Override
	public EntityLivingBase getOwner()
	{
		return data.entity;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		for(IBuff buff : active_buffs.keySet())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Name", buff.getUID());
			tag.func_74768_a("TicksLeft", getTimeLeftFor(buff));
			tag.func_74768_a("Amplifier", getAmplifierFor(buff));
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("Buffs", list);
	}
	
	/**
	 * Replaces the buffs with the saved ones; unknown UIDs and used-up times are dropped. Appliers
	 * are not saved.
	 */
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		active_buffs.clear();
		active_buffs_amplifiers.clear();
		pendingRemove.clear();
		
		NBTTagList list = nbt.func_150295_c("Buffs", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			IBuff buff = IBuffAPI.BuffAPIProvider.buffApi.getBuffByUID(tag.func_74779_i("Name"));
			if(buff != null && tag.func_74762_e("TicksLeft") > 0)
			{
				active_buffs.put(buff, tag.func_74762_e("TicksLeft"));
				active_buffs_amplifiers.put(buff, tag.func_74762_e("Amplifier"));
			}
		}
		buff_appliers.keySet().retainAll(active_buffs.keySet());
	}
}
