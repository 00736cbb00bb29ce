/*
 * Keeps up to a set number of EntityLargeItem objects carrying an ItemsTC.HEART stack at this
 * tile, making one per request with a longer cooldown than the creature statues. tick counts
 * timeSinceCanSpawn down and, when isSpawnDirty is true, clears it and calls spawn. spawn reuses
 * the first slot whose id no longer resolves or whose entity has field_70128_L set. readNBT and
 * writeNBT persist the limit and ids.
 */
package tk.galdario.terraria.block.tiles.statues;

import com.galdario.hammercore.api.tile.ITickSlipPreventTile;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.init.ItemsTC;

public class TileStatueHeart extends TileLinkable implements ITickSlipPreventTile
{
	/**
	 * Slot count used when maxHeartLimit is below 1.
	 */
	public static int maxHeartLimit$DEFAULT = 3;

	public int maxHeartLimit = 3;
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	/**
	 * Cooldown per heart: 60 ticks, so after one spawn the next request succeeds only once 60
	 * ticks have counted down.
	 */
	public static int heartSpawnDelay$DEFAULT = 60;
	public boolean isSpawnDirty = false;

	public TileStatueHeart(int maxHeartLimitIn)
	{
		this.maxHeartLimit = maxHeartLimitIn;
		// maxHeartLimit stays as passed in; only the array size is clamped, so 0 gives 3 slots.
		this.spawnEntities = new Integer[this.maxHeartLimit < 1 ? this.maxHeartLimit$DEFAULT : this.maxHeartLimit];
	}

	public TileStatueHeart()
	{
		this.spawnEntities = new Integer[this.maxHeartLimit < 1 ? this.maxHeartLimit$DEFAULT : this.maxHeartLimit];
	}

	@Override
	public void tick()
	{
		super.tick();

		// Never lowers the cooldown below 0.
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

		// Clears only the first free slot, then stops; this only decides whether a spawn can
		// happen.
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

		// Requires a free slot, no cooldown left and field_72995_K false; failing requests are not
		// queued.
		if(canSpawn && timeSinceCanSpawn < 1 && !field_145850_b.field_72995_K)
		{
			for(int i = 0; i < spawnEntities.length; i++)
			{
				Integer entityId = spawnEntities[i];
				if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					// The item sits at field_174879_c plus 0.5, 0.75 and 0.5, lower than the
					// creature statues' +1: (2, 10, 2) gives (2.5, 10.75, 2.5).
					EntityLargeItem ei = new EntityLargeItem(field_145850_b, field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.75D, field_174879_c.func_177952_p() + 0.5D, new ItemStack(ItemsTC.HEART));
					// Unlike the creature statues, the id is stored and the delay added before
					// TerrariaCraft.proxy.spawn is called.
					spawnEntities[i] = ei.func_145782_y();
					timeSinceCanSpawn += heartSpawnDelay$DEFAULT;
					TerrariaCraft.proxy.spawn(ei);
					break;
				}
			}
		}
	}

	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);

		maxHeartLimit = nbt.func_74762_e("SpawnLimit");
		spawnEntities = new Integer[maxHeartLimit < 1 ? maxHeartLimit$DEFAULT : maxHeartLimit];

		NBTTagList entityList = nbt.func_150295_c("EntityIds", NBT.TAG_COMPOUND);

		for(int ent = 0; ent < spawnEntities.length; ent++)
		{
			// Slot order follows list order; compounds lacking ID leave the slot null.
			NBTTagCompound tag = entityList.func_150305_b(ent);
			if(tag.func_74764_b("ID"))
				spawnEntities[ent] = tag.func_74762_e("ID");
		}
	}

	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		// Saves the clamped limit, so 0 is written as 3.
		nbt.func_74768_a("SpawnLimit", (maxHeartLimit < 1 ? maxHeartLimit$DEFAULT : maxHeartLimit));

		NBTTagList entityList = new NBTTagList();

		for(int ent = 0; ent < spawnEntities.length; ent++)
		{
			// Empty slots are saved as empty compounds to keep positions aligned.
			NBTTagCompound tag = new NBTTagCompound();
			if(spawnEntities[ent] != null)
				tag.func_74768_a("ID", spawnEntities[ent]);
			entityList.func_74742_a(tag);
		}

		nbt.func_74782_a("EntityIds", entityList);

		super.writeNBT(nbt);
	}
}
