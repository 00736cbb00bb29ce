/*
 * Keeps a player's timed buffs in maps from IBuff to remaining ticks, amplifier and applier, plus
 * a set of buffs ticked this round and a list of buffs that an artifact makes the player immune
 * to. applyBuff and applyBuffBy merge new time and amplifier into the maps. func_73660_a counts
 * every buff down by one per call and fires onTick. Removals, whether from the countdown or from
 * removeBuff, are queued in PENDING_REMOVE and carried out after the loop with onRemove. activate
 * consumes potion items from the player inventory, and the NBT methods save and restore name,
 * ticks and amplifier per buff.
 */
package tk.galdario.terraria.common.data.player.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Tuple;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.buffs.IBuffAPI;
import tk.galdario.terraria.api.buffs.IDebuffDisablesHealthRegen;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IPotionItem;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;

public class PlayerBuffData
        extends BasePlayerDataTC
        implements ITickable, IBuffData
{
	private final Map<IBuff, Integer> active_buffs_amplifiers = new HashMap<>();
	private final Map<IBuff, EntityLivingBase> buff_appliers = new HashMap<>();
	private final Map<IBuff, Integer> active_buffs = new HashMap<>();
	
	/**
	 * Rebuilt on each tick from the buffs actually ticked; activeBuffs returns this set itself.
	 */
	private final Set<IBuff> ACTIVE_BUFFS_IBUFF = new HashSet<>();
	/**
	 * Removals are collected here so the maps are not changed while active_buffs.keySet() is being
	 * iterated.
	 */
	private final Set<IBuff> PENDING_REMOVE = new HashSet<>();
	
	private final List<IBuff> immuneBuffs = new ArrayList<>();
	
	public long ticksExisted = 0;
	
	public PlayerBuffData(PlayerDataTC data)
	{
		super(data);
	}
	
	@Override
	public void func_73660_a()
	{
		++ticksExisted;
		
		// Refreshed to 2 ticks on every call while the flag holds; the loop below takes it to 1,
		// so it ends one call after the flag clears.
		if(data.player.field_71075_bZ.field_75098_d)
			applyBuff(BuffsTC.CREATIVE, 2, 0);
		
		updateImmuneList();
		
		// Reset to true before the loop so that only buffs ticked on this call can switch passive
		// regeneration off.
		data.health().isPassiveHealthRegenActive = true;
		
		ACTIVE_BUFFS_IBUFF.clear();
		for(IBuff buff : active_buffs.keySet())
		{
			try
			{
				// A buff the player is immune to is queued for removal without getting onTick.
				if(isImmuneTo(buff))
				{
					PENDING_REMOVE.add(buff);
					continue;
				}
				
				if(buff == null)
				{
					PENDING_REMOVE.add(buff);
					continue;
				}
				
				if(buff instanceof IDebuffDisablesHealthRegen)
					data.health().isPassiveHealthRegenActive = false;
				
				buff.onTick(data.player, getAmplifierFor(buff), immuneBuffs.contains(buff), this);
				
				// One tick comes off per call; a buff applied for 1 tick reaches 0 here and is
				// removed on the same call.
				active_buffs.put(buff, active_buffs.get(buff) - 1);
				ACTIVE_BUFFS_IBUFF.add(buff);
				
				if(active_buffs.get(buff) <= 0)
					PENDING_REMOVE.add(buff);
			} catch(NullPointerException npe)
			{
			}
		}
		
		for(IBuff buff : PENDING_REMOVE)
		{
			active_buffs.remove(buff);
			buff_appliers.remove(buff);
			int amp = active_buffs_amplifiers.remove(buff);
			// onRemove receives the stored amplifier and whether the buff is in the immune list.
			buff.onRemove(data.player, amp, this, immuneBuffs.contains(buff));
			ACTIVE_BUFFS_IBUFF.remove(buff);
		}
		PENDING_REMOVE.clear();
	}
	
	/**
	 * For each active buff the artifact slots are scanned in order, and the first IArtifact whose
	 * grantsImmunityTo returns true adds it, so each buff appears at most once after this rebuild.
	 */
	private void updateImmuneList()
	{
		immuneBuffs.clear();
		
		for(IBuff buff : active_buffs.keySet())
			for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
			{
				ItemStack stack = data.artifactInventory.func_70301_a(i);
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
				{
					IArtifact artifact = (IArtifact) stack.func_77973_b();
					if(artifact.grantsImmunityTo(stack, data.player, buff, data))
					{
						immuneBuffs.add(buff);
						break;
					}
				}
			}
	}
	
	@Override
	public void removeBuff(IBuff buff)
	{
		// Removal is deferred: the buff stays in the maps until the next removal pass in
		// func_73660_a.
		if(isBuffActive(buff))
			PENDING_REMOVE.add(buff);
	}
	
	@Override
	public Set<IBuff> activeBuffs()
	{
		return ACTIVE_BUFFS_IBUFF;
	}
	
	@Override
	public EntityLivingBase getOwner()
	{
		return data.player;
	}
	
	@Override
	public boolean applyBuff(IBuff buff, int ticks, int amplifier)
	{
		int newTicks;
		// Remaining time and amplifier each keep the larger of the stored and the new value; an
		// unknown buff counts as 0 ticks and amplifier 0.
		active_buffs.put(buff, newTicks = Math.max(getTimeLeftFor(buff), ticks));
		int prevAmplifier;
		int newAmplifier;
		active_buffs_amplifiers.put(buff, newAmplifier = Math.max(prevAmplifier = getAmplifierFor(buff), amplifier));
		
		if(buff != null)
		{
			// Immunity is checked here so onApply can be told about it; the list may hold the buff
			// twice until updateImmuneList rebuilds it on the next tick.
			for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
			{
				ItemStack stack = data.artifactInventory.func_70301_a(i);
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
				{
					IArtifact artifact = (IArtifact) stack.func_77973_b();
					if(artifact.grantsImmunityTo(stack, data.player, buff, data))
					{
						immuneBuffs.add(buff);
						break;
					}
				}
			}
			
			// onApply gets the requested amplifier, not the merged one kept in the map.
			buff.onApply(data.player, amplifier, this, immuneBuffs.contains(buff));
		}
		
		data.isDirty = true;
		
		// True when the new duration won or matched, or the amplifier rose. Example: with 100
		// ticks left at amplifier 0, applying 60 at 0 keeps 100 and returns false, while applying
		// 60 at 1 returns true.
		return newTicks == ticks || newAmplifier > prevAmplifier;
	}
	
	@Override
	public boolean applyBuffBy(IBuff buff, int ticks, int amplifier, EntityLivingBase applier)
	{
		boolean appl = applyBuff(buff, ticks, amplifier);
		// The applier is stored only when applyBuff reported an effect, so a weaker reapplication
		// keeps the earlier applier.
		if(appl)
			buff_appliers.put(buff, applier);
		return appl;
	}
	
	@Override
	public EntityLivingBase getBuffApplier(IBuff buff)
	{
		return buff_appliers.get(buff);
	}
	
	/**
	 * For HEALING and MANA, potions of that type are gathered as (slot, value) pairs and at most
	 * one is consumed per call; for BUFF, every matching stack whose apply succeeds loses one
	 * item.
	 */
	public void activate(IPotionItem.EnumPotionType type)
	{
		if(type == IPotionItem.EnumPotionType.HEALING)
		{
			if(data.player.func_70996_bM())
			{
				float need = data.player.func_110138_aP() - data.player.func_110143_aJ();
				
				List<Tuple<Integer, Integer>> pairs = new ArrayList<>();
				for(int i = 0; i < data.playerInventory.func_70302_i_(); ++i)
				{
					ItemStack stack = data.playerInventory.func_70301_a(i);
					IPotionItem ipi = IPotionItem.fromStack(stack);
					if(ipi != null && ipi.getType(stack) == type)
						pairs.add(new Tuple<>(i, ipi.getValue(stack, type)));
				}
				// Sorted by distance from need, so the first pair whose value reaches need is the
				// closest covering potion. Example: need 90 with values 50, 100 and 150 sorts to
				// 100, 50, 150 and uses 100; with need 200 none reaches it and the fallback uses
				// 150.
				pairs.sort(Comparator.comparingInt(t -> Math.abs(Math.round(t.func_76340_b() - need))));
				
				boolean applied = false;
				for(int i = 0; i < pairs.size(); ++i)
				{
					Tuple<Integer, Integer> pair = pairs.get(i);
					
					if(pair.func_76340_b() >= need)
					{
						// Set before apply is tried, so if a covering potion exists but every
						// apply fails, the fallback is skipped.
						applied = true;
						
						ItemStack stack = data.playerInventory.func_70301_a(pair.func_76341_a());
						IPotionItem ipi = IPotionItem.fromStack(stack);
						if(ipi.apply(data, stack, type))
						{
							// One item is taken only after apply returns true.
							stack.func_190918_g(1);
							TerrariaCraft.playSound(ipi.getSound(stack), data.player.field_70170_p, data.player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
							return;
						}
					}
				}
				
				if(!applied && !pairs.isEmpty())
				{
					// No potion covers the need, so the first sorted entry, the one closest to
					// the need, is tried.
					Tuple<Integer, Integer> pair = pairs.get(0);
					
					ItemStack stack = data.playerInventory.func_70301_a(pair.func_76341_a());
					IPotionItem ipi = IPotionItem.fromStack(stack);
					if(ipi.apply(data, stack, type))
					{
						stack.func_190918_g(1);
						TerrariaCraft.playSound(ipi.getSound(stack), data.player.field_70170_p, data.player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
						return;
					}
				}
			}
		} else if(type == IPotionItem.EnumPotionType.MANA)
		{
			if(data.mana().needsMana())
			{
				// Same selection as the healing branch, measured against the mana still missing.
				float need = data.mana().maxMana - data.mana().mana;
				
				List<Tuple<Integer, Integer>> pairs = new ArrayList<>();
				for(int i = 0; i < data.playerInventory.func_70302_i_(); ++i)
				{
					ItemStack stack = data.playerInventory.func_70301_a(i);
					IPotionItem ipi = IPotionItem.fromStack(stack);
					if(ipi != null && ipi.getType(stack) == type)
						pairs.add(new Tuple<>(i, ipi.getValue(stack, type)));
				}
				pairs.sort(Comparator.comparingInt(t -> Math.abs(Math.round(t.func_76340_b() - need))));
				
				boolean applied = false;
				for(int i = 0; i < pairs.size(); ++i)
				{
					Tuple<Integer, Integer> pair = pairs.get(i);
					
					if(pair.func_76340_b() >= need)
					{
						applied = true;
						
						ItemStack stack = data.playerInventory.func_70301_a(pair.func_76341_a());
						IPotionItem ipi = IPotionItem.fromStack(stack);
						if(ipi.apply(data, stack, type))
						{
							stack.func_190918_g(1);
							TerrariaCraft.playSound(ipi.getSound(stack), data.player.field_70170_p, data.player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
							return;
						}
					}
				}
				
				if(!applied && !pairs.isEmpty())
				{
					Tuple<Integer, Integer> pair = pairs.get(0);
					
					ItemStack stack = data.playerInventory.func_70301_a(pair.func_76341_a());
					IPotionItem ipi = IPotionItem.fromStack(stack);
					if(ipi.apply(data, stack, type))
					{
						stack.func_190918_g(1);
						TerrariaCraft.playSound(ipi.getSound(stack), data.player.field_70170_p, data.player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
						return;
					}
				}
			}
		} else if(type == IPotionItem.EnumPotionType.BUFF)
		{
			// No selection here: each stack of the BUFF type is tried once, and the sound plays
			// before the item count is reduced.
			for(int i = 0; i < data.playerInventory.func_70302_i_(); ++i)
			{
				ItemStack stack = data.playerInventory.func_70301_a(i);
				IPotionItem ipi = IPotionItem.fromStack(stack);
				if(ipi != null && ipi.getType(stack) == type && ipi.apply(data, stack, type))
				{
					TerrariaCraft.playSound(ipi.getSound(stack), data.player.field_70170_p, data.player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
					stack.func_190918_g(1);
				}
			}
		}
	}
	
	@Override
	public boolean isBuffActive(IBuff buff)
	{
		// An unknown buff has 0 ticks left and so reads as inactive.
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
		return immuneBuffs.contains(buff);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		// One compound per buff holding its UID, remaining ticks and amplifier; immunity is not
		// saved.
		for(IBuff buff : active_buffs.keySet())
		{
			NBTTagCompound tag = new NBTTagCompound();
			
			tag.func_74778_a("Name", buff.getUID());
			tag.func_74768_a("TicksLeft", active_buffs.get(buff));
			tag.func_74768_a("Amplifier", active_buffs_amplifiers.get(buff));
			
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("Buffs", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Only compound entries are read. Appliers are never written, so they do not survive a
		// save and load.
		NBTTagList list = nbt.func_150295_c("Buffs", NBT.TAG_COMPOUND);
		
		// The buff maps and sets are emptied first, so loading replaces the buffs rather than
		// merging them.
		ACTIVE_BUFFS_IBUFF.clear();
		active_buffs.clear();
		active_buffs_amplifiers.clear();
		PENDING_REMOVE.clear();
		
		// These locals shadow the fields of the same name; they are filled from the list and
		// copied into the fields afterwards.
		Map<IBuff, Integer> active_buffs = new HashMap<>();
		Map<IBuff, Integer> active_buffs_amplifiers = new HashMap<>();
		
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// Entries with zero or negative time, or naming no buff, are dropped on load.
			if(tag.func_74762_e("TicksLeft") > 0)
			{
				IBuff buff = IBuffAPI.BuffAPIProvider.buffApi.getBuffByUID(tag.func_74779_i("Name"));
				if(buff == null)
					continue;
				
				active_buffs.put(buff, tag.func_74762_e("TicksLeft"));
				active_buffs_amplifiers.put(buff, tag.func_74762_e("Amplifier"));
				// Filling this set here lets activeBuffs report loaded buffs before the first
				// tick.
				ACTIVE_BUFFS_IBUFF.add(buff);
			}
		}
		
		this.active_buffs.putAll(active_buffs);
		this.active_buffs_amplifiers.putAll(active_buffs_amplifiers);
		
		// Immunity is recomputed from the current artifact inventory rather than read back.
		updateImmuneList();
	}
}
