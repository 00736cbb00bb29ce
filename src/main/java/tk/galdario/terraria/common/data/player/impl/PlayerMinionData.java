package tk.galdario.terraria.common.data.player.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.IMinion;
import tk.galdario.terraria.api.events.calc.CalculateMaxMinionCount;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * The minions the player has summoned, oldest first. There may be as many as the
 * CalculateMaxMinionCount event allows (one at first); summoning one more dismisses the oldest.
 */
public class PlayerMinionData extends BasePlayerDataTC implements ITickable
{
	public static final int BASE_MINIONS = 1;
	
	private final List<IMinion> minions = new ArrayList<>();
	
	/**
	 * The network ids of the minions, as the other side sent them; resolved to entities on tick.
	 */
	private int[] syncedIds = new int[0];
	
	public PlayerMinionData(PlayerDataTC data)
	{
		super(data);
	}
	
	private int getMaxMinions()
	{
		CalculateMaxMinionCount evt = new CalculateMaxMinionCount(this, BASE_MINIONS);
		MinecraftForge.EVENT_BUS.post(evt);
		return evt.getNewValue();
	}
	
	/**
	 * Makes the minion the player's and spawns it, dismissing the oldest minions that go over the
	 * limit.
	 */
	public void allocateMinion(IMinion minion)
	{
		minions.removeIf(m -> !m.isMinionAlive());
		int max = getMaxMinions();
		while(!minions.isEmpty() && minions.size() >= max)
			minions.remove(0).removeMinion(this, 0);
		minion.setOwner(data.player);
		minions.add(minion);
		reindex();
		TerrariaCraft.proxy.spawn((Entity) minion);
		data.isDirty = true;
	}
	
	public int countMinionsOfType(Class<?> type)
	{
		int count = 0;
		for(IMinion minion : minions)
			if(type.isInstance(minion) && minion.isMinionAlive())
				++count;
		return count;
	}
	
	private void reindex()
	{
		for(int i = 0; i < minions.size(); ++i)
			minions.get(i).setMinionIdx(i);
	}
	
	@Override
	public void func_73660_a()
	{
		if(data.player.field_70170_p.field_72995_K)
		{
			minions.clear();
			for(int id : syncedIds)
			{
				IMinion minion = IMinion.get(data.player.field_70170_p, id);
				if(minion != null)
					minions.add(minion);
			}
		} else
		{
			if(minions.removeIf(m -> !m.isMinionAlive()))
				data.isDirty = true;
			int max = getMaxMinions();
			while(minions.size() > max)
			{
				minions.remove(0).removeMinion(this, 0);
				data.isDirty = true;
			}
			reindex();
		}
		
		for(int i = 0; i < minions.size(); ++i)
			minions.get(i).onPlayerDataUpdate(this, i);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		int[] ids = new int[minions.size()];
		for(int i = 0; i < ids.length; ++i)
			ids[i] = minions.get(i).getMinionNetId();
		nbt.func_74783_a("Minions", ids);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		syncedIds = nbt.func_74759_k("Minions");
	}
}
