/*
 * Tracks up to a set number of EntityDrippler spawned at this tile, one per request, with a
 * cooldown between spawns. When isSpawnDirty is true, tick clears it and runs spawn. spawn frees
 * the first slot whose id no longer resolves to a creature without field_70128_L set. It then
 * fills that slot with a new creature's id. readNBT and writeNBT keep the slot count and ids
 * across a reload.
 */
package tk.galdario.terraria.block.tiles.statues;

import com.galdario.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.entity.hostile.EntityDrippler;

public class TileStatueDrippler extends TileLinkable implements ITickSlipPreventTile
{
	/**
	 * Slot count used whenever maxSlimeLimit is below 1.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;

	public int maxSlimeLimit = 3;
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * Ticks added to timeSinceCanSpawn after each spawn; with 10, a request made 4 ticks after a
	 * spawn is dropped.
	 */
	public static int slimeSpawnDelay$DEFAULT = 10;
	public boolean isSpawnDirty = false;

	public TileStatueDrippler(int maxSlimeLimitIn)
	{
		this.maxSlimeLimit = maxSlimeLimitIn;
		// A limit of -1 leaves maxSlimeLimit at -1 but gives a 3-slot array.
		this.spawnEntities = new Integer[this.maxSlimeLimit < 1 ? this.maxSlimeLimit$DEFAULT : this.maxSlimeLimit];
	}

	public TileStatueDrippler()
	{
		this.spawnEntities = new Integer[this.maxSlimeLimit < 1 ? this.maxSlimeLimit$DEFAULT : this.maxSlimeLimit];
	}

	@Override
	public void tick()
	{
		super.tick();

		// Only counts down while positive, so the cooldown stops at 0.
		if(timeSinceCanSpawn > 0)
			timeSinceCanSpawn--;

		if(isSpawnDirty)
		{
			isSpawnDirty = false;
			spawn();
		}
	}

	private void spawn()
	{
		boolean canSpawn = false;

		// Empties at most one slot: the first that is null, that func_73045_a returns null for, or
		// whose entity has field_70128_L set.
		for(int i = 0; i < spawnEntities.length; i++)
		{
			Integer entityId = spawnEntities[i];

			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}

		// Needs a free slot, a finished cooldown and field_72995_K false; otherwise the request is
		// lost.
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			// Repeats the free-slot test, so it fills the slot the first pass just cleared.
			for(int i = 0; i < spawnEntities.length; i++)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					EntityDrippler drippler = new EntityDrippler(field_145850_b);
					// Offsets of 0.5, 1 and 0.5 from field_174879_c: (0, 70, 0) becomes (0.5, 71,
					// 0.5).
					drippler.func_70634_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1D, field_174879_c.func_177952_p() + 0.5D);
					drippler.setDropMoneyUponDeath(false);
					TerrariaCraft.proxy.spawn(drippler);
					// Records the id so the next call can check whether this creature still
					// counts.
					spawnEntities[i] = drippler.func_145782_y();
					timeSinceCanSpawn += slimeSpawnDelay$DEFAULT;
					break;
				}
			}
		}
	}

	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);

		maxSlimeLimit = compound.func_74762_e("SpawnLimit");
		spawnEntities = new Integer[maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit];

		NBTTagList entityList = compound.func_150295_c("EntityIds", NBT.TAG_COMPOUND);

		for(int ent = 0; ent < spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			// Compounds with no ID key leave their slot null, as writeNBT writes them for empty
			// slots.
			if(nbt.func_74764_b("ID"))
				spawnEntities[ent] = nbt.func_74762_e("ID");
		}
	}

	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		compound.func_74768_a("SpawnLimit", (maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit));

		NBTTagList entityList = new NBTTagList();

		// Writes one compound per slot, in slot order, so indexes match when read back.
		for(int ent = 0; ent < spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				nbt.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(nbt);
		}

		compound.func_74782_a("EntityIds", entityList);

		super.writeNBT(compound);
	}
}
