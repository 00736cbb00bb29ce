/*
 * Tracks up to maxSpawnLimit bunnies beside the statue, one entity id per slot. When isSpawnDirty
 * is set, the next tick() clears it and calls spawn(). On the server, spawn() places an
 * EntityBunny in the first slot whose entity is missing or dead and adds spawnDelay$DEFAULT to
 * timeSinceCanSpawn, which tick() lowers by one a tick. Ids and the slot count are saved as
 * "EntityIds" and "SpawnLimit".
 */
package tk.galdario.terraria.block.tiles.statues;

import com.galdario.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.entity.creatures.EntityBunny;

/**
 * Keeps up to three bunnies alive; each wired signal spawns one into a free slot, after a
 * tick cooldown.
 */
public class TileStatueBunny extends TileLinkable implements ITickSlipPreventTile
{
	public static int maxSpawnLimit$DEFAULT = 3;
	/**
	 * Cooldown added per spawn: 10 ticks, half a second at 20 ticks a second.
	 */
	public static int spawnDelay$DEFAULT = 10;
	
	/**
	 * A value below 1 falls back to maxSpawnLimit$DEFAULT, both for the array size and when saved.
	 */
	public int maxSpawnLimit = 3;
	/**
	 * Null marks a slot never filled or just freed; readNBT replaces the array.
	 */
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * Set by a wire signal; the next tick spawns.
	 */
	public boolean isSpawnDirty = false;
	
	public TileStatueBunny()
	{
		this.spawnEntities = new Integer[this.maxSpawnLimit < 1 ? maxSpawnLimit$DEFAULT : this.maxSpawnLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		if(this.timeSinceCanSpawn > 0)
			this.timeSinceCanSpawn--;
		
		if(this.isSpawnDirty)
		{
			// Cleared first: a signal during cooldown, or with every bunny alive, spawns nothing
			// and is not kept.
			this.isSpawnDirty = false;
			this.spawn();
		}
	}
	
	private void spawn()
	{
		boolean canSpawn = false;
		
		// A slot is free when it is empty or its entity is gone; only the first such slot is
		// cleared.
		for(int i = 0; i < this.spawnEntities.length; i++)
		{
			Integer entityId = this.spawnEntities[i];
			
			if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				this.spawnEntities[i] = null;
				break;
			}
		}
		
		// Only the server spawns; the search repeats the check above and lands on the slot it
		// freed.
		if(canSpawn && this.timeSinceCanSpawn < 1 && !this.field_145850_b.field_72995_K)
		{
			for(int i = 0; i < this.spawnEntities.length; i++)
			{
				Integer entityId = this.spawnEntities[i];
				
				if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					EntityBunny bunny = new EntityBunny(this.field_145850_b);
					// The bunny stands one block above the statue's lower corner, centred on x and
					// z.
					bunny.func_70634_a(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p() + 0.5D);
					TerrariaCraft.proxy.spawn(bunny);
					
					this.spawnEntities[i] = bunny.func_145782_y();
					// Example: from 0 this gives 10, so ten ticks pass before another signal can
					// spawn.
					this.timeSinceCanSpawn += spawnDelay$DEFAULT;
					break;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		
		// With no "SpawnLimit" key this reads 0, so the array gets the default 3 slots.
		this.maxSpawnLimit = compound.func_74762_e("SpawnLimit");
		this.spawnEntities = new Integer[this.maxSpawnLimit < 1 ? maxSpawnLimit$DEFAULT : this.maxSpawnLimit];
		
		NBTTagList entityList = compound.func_150295_c("EntityIds", NBT.TAG_COMPOUND);
		
		for(int ent = 0; ent < this.spawnEntities.length; ent++)
		{
			// Entries beyond the list's end come back as empty compounds with no "ID", leaving
			// those slots null.
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			
			if(nbt.func_74764_b("ID"))
				this.spawnEntities[ent] = nbt.func_74762_e("ID");
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		// The effective count is saved, so a limit below 1 reloads as 3.
		compound.func_74768_a("SpawnLimit", this.maxSpawnLimit < 1 ? maxSpawnLimit$DEFAULT : this.maxSpawnLimit);
		
		NBTTagList entityList = new NBTTagList();
		
		for(int ent = 0; ent < this.spawnEntities.length; ent++)
		{
			// An empty compound keeps the place of a null slot, so ids reload at the same indices.
			NBTTagCompound nbt = new NBTTagCompound();
			
			if(this.spawnEntities[ent] != null)
				nbt.func_74768_a("ID", this.spawnEntities[ent]);
			
			entityList.func_74742_a(nbt);
		}
		
		compound.func_74782_a("EntityIds", entityList);
		
		super.writeNBT(compound);
	}
}
