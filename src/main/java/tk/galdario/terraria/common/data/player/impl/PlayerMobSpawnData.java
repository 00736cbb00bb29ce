/*
 * A per-tick countdown calls trySpawn every SPAWN_INTERVAL ticks. trySpawn counts the living
 * creatures in a box around the player and picks a random start point. It then lets each registry
 * entry move and check that point, and chooses one of the remaining entries by its weight.
 * spawnTimer is written to and read from NBT under "SpawnTimer".
 */
package tk.galdario.terraria.common.data.player.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.biome.api.IBiomeEntityEntry;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.api.TerrariaBiomeRegistry;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Spawns the creatures of the player's biome around the player in a Terraria world: every few
 * seconds one entry of the biome registry that may spawn at a random spot 16 to 32 blocks away is
 * picked by weight, while fewer than five hostile, or five other, creatures are near.
 */
public class PlayerMobSpawnData extends BasePlayerDataTC implements ITickable
{
	public static final int SPAWN_INTERVAL = 60;
	public static final int MAX_HOSTILE = 5, MAX_PASSIVE = 5;
	public static final double MIN_DISTANCE = 16, MAX_DISTANCE = 32, COUNT_RANGE = 48;
	
	public int spawnTimer;
	
	public PlayerMobSpawnData(PlayerDataTC data)
	{
		super(data);
	}
	
	@Override
	public void func_73660_a()
	{
		EntityPlayer player = data.player;
		// Nothing ticks on the client, outside a Terraria world, or when the player check fails.
		if(player.field_70170_p.field_72995_K || !data.isTerrariaWorld || player.func_175149_v())
			return;
		// Pre-increment: at 59 the timer goes to 60, so a spawn is tried on every 60th tick and
		// the timer restarts at 0.
		if(++spawnTimer < SPAWN_INTERVAL)
			return;
		spawnTimer = 0;
		trySpawn();
	}
	
	/**
	 * Returns the creature spawned, or null.
	 */
	public EntityLivingBase trySpawn()
	{
		EntityPlayer player = data.player;
		World world = player.field_70170_p;
		TerrariaBiome biome = data.biome;
		// With no biome known there is no spawn; the timer was already reset, so the next try
		// comes a full interval later.
		if(biome == null)
			return null;
		Random rand = world.field_73012_v;
		
		int hostile = 0, passive = 0;
		// A box 96 blocks on each side, centred on the player; any EntityLiving that is an IMob
		// counts as hostile and all others as passive.
		AxisAlignedBB area = new AxisAlignedBB(player.field_70165_t - COUNT_RANGE, player.field_70163_u - COUNT_RANGE, player.field_70161_v - COUNT_RANGE, player.field_70165_t + COUNT_RANGE, player.field_70163_u + COUNT_RANGE, player.field_70161_v + COUNT_RANGE);
		for(EntityLiving living : world.func_72872_a(EntityLiving.class, area))
			if(living instanceof IMob)
				++hostile;
			else
				++passive;
		
		double angle = rand.nextDouble() * Math.PI * 2;
		// The distance is uniform in [16, 32) on a horizontal ring. nextInt(17) gives 0 to 16, so
		// the height offset is -8 to +8.
		double dist = MIN_DISTANCE + rand.nextDouble() * (MAX_DISTANCE - MIN_DISTANCE);
		BlockPos start = new BlockPos(player.field_70165_t + Math.cos(angle) * dist, player.field_70163_u + rand.nextInt(17) - 8, player.field_70161_v + Math.sin(angle) * dist);
		
		List<IBiomeEntityEntry> entries = new ArrayList<>();
		List<BlockPos> positions = new ArrayList<>();
		List<Float> weights = new ArrayList<>();
		float total = 0;
		for(IBiomeEntityEntry entry : TerrariaBiomeRegistry.getEntities())
		{
			// The limits use the count before this spawn, so with 4 hostile nearby one more may
			// come, reaching 5.
			if(entry.isHostile() ? hostile >= MAX_HOSTILE : passive >= MAX_PASSIVE)
				continue;
			BlockPos pos = entry.transformPosition(world, start);
			// Each entry may move the start point; it is skipped when it returns null or when the
			// world check or its own canSpawnIn check fails.
			if(pos == null || !world.func_175623_d(pos) || !entry.canSpawnIn(world, pos, biome))
				continue;
			float weight = entry.getSpawnWeight(world, pos, biome);
			// Weights of zero or below are left out, so total is above zero whenever entries is
			// not empty.
			if(weight <= 0)
				continue;
			entries.add(entry);
			positions.add(pos);
			weights.add(weight);
			total += weight;
		}
		
		if(entries.isEmpty())
			return null;
		
		float pick = rand.nextFloat() * total;
		int i = 0;
		// Roulette pick: with weights 2, 3 and 5 and pick 6.0, 6-2=4 gives i=1, then 4-3=1 gives
		// i=2. With pick 1.5, 1.5-2 goes negative at i=0. The last entry takes whatever float
		// rounding leaves over.
		while(i < entries.size() - 1 && (pick -= weights.get(i)) >= 0)
			++i;
		
		EntityLivingBase entity = entries.get(i).createPositioned(world, positions.get(i));
		// createPositioned may return null; then nothing spawns and null is returned.
		if(entity != null)
			TerrariaCraft.proxy.spawn(entity);
		return entity;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("SpawnTimer", spawnTimer);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		spawnTimer = nbt.func_74762_e("SpawnTimer");
	}
}
