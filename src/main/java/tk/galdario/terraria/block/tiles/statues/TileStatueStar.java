/*
 * Keeps up to a fixed number of EntityLargeItem entities, each carrying a MANA_STAR stack, tied to
 * this block. Setting isSpawnDirty makes the next tick call spawn, which reuses the first slot
 * whose stored id fails its check. spawn is public, so a direct call skips the flag but not the
 * cooldown or the field_72995_K test. timeSinceCanSpawn is kept in memory only, while the slot ids
 * and the limit go through writeNBT and readNBT.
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

public class TileStatueStar extends TileLinkable implements ITickSlipPreventTile
{
	public static int maxStarLimit$DEFAULT = 3;
	public static int starSpawnDelay$DEFAULT = 20;
	
	public int maxStarLimit = 3;
	
	public Integer[] spawnEntities;
	
	public int timeSinceCanSpawn = 0;
	
	public boolean isSpawnDirty = false;
	
	public TileStatueStar(int maxStarLimit)
	{
		this.maxStarLimit = maxStarLimit;
		// Any limit below 1 sizes the array to maxStarLimit$DEFAULT, so there is always at least
		// one slot.
		this.spawnEntities = new Integer[this.maxStarLimit < 1 ? maxStarLimit$DEFAULT : this.maxStarLimit];
	}
	
	public TileStatueStar()
	{
		this.spawnEntities = new Integer[this.maxStarLimit < 1 ? maxStarLimit$DEFAULT : this.maxStarLimit];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		if(this.timeSinceCanSpawn > 0)
			this.timeSinceCanSpawn--;
		
		if(this.isSpawnDirty)
		{
			this.isSpawnDirty = false;
			this.spawn();
		}
	}
	
	public void spawn()
	{
		boolean canSpawn = false;
		
		for(int i = 0; i < this.spawnEntities.length; i++)
		{
			Integer entityId = this.spawnEntities[i];
			
			// Free means a null id, a null func_73045_a result, or a result with field_70128_L
			// set. The first free slot is nulled and the scan stops.
			if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				this.spawnEntities[i] = null;
				break;
			}
		}
		
		if(canSpawn && this.timeSinceCanSpawn < 1 && !this.field_145850_b.field_72995_K)
		{
			for(int i = 0; i < this.spawnEntities.length; i++)
			{
				Integer entityId = this.spawnEntities[i];
				
				if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					// The item appears 0.75 above the block's lower corner and is centred on x and
					// z.
					EntityLargeItem ei = new EntityLargeItem(this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.75D, this.field_174879_c.func_177952_p() + 0.5D, new ItemStack(ItemsTC.MANA_STAR));
					
					// The id is stored before proxy.spawn is called.
					this.spawnEntities[i] = ei.func_145782_y();
					// Adds 20. Starting from 0, the cooldown reaches 0 again after twenty tick
					// calls, and only then can another star appear.
					this.timeSinceCanSpawn += starSpawnDelay$DEFAULT;
					
					TerrariaCraft.proxy.spawn(ei);
					
					break;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		
		// A stored limit below 1 falls back to three slots, but the field itself keeps the stored
		// value.
		this.maxStarLimit = compound.func_74762_e("SpawnLimit");
		this.spawnEntities = new Integer[this.maxStarLimit < 1 ? maxStarLimit$DEFAULT : this.maxStarLimit];
		
		NBTTagList entityList = compound.func_150295_c("EntityIds", NBT.TAG_COMPOUND);
		
		for(int ent = 0; ent < this.spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			
			if(nbt.func_74764_b("ID"))
			{
				this.spawnEntities[ent] = nbt.func_74762_e("ID");
			}
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		// The limit is written with the same fallback, so a stored value below 1 is saved as 3.
		compound.func_74768_a("SpawnLimit", this.maxStarLimit < 1 ? maxStarLimit$DEFAULT : this.maxStarLimit);
		
		NBTTagList entityList = new NBTTagList();
		
		for(int ent = 0; ent < this.spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			
			if(this.spawnEntities[ent] != null)
			{
				nbt.func_74768_a("ID", this.spawnEntities[ent]);
			}
			
			// Each slot adds one compound, empty when the slot is null, so list indices match slot
			// indices on reload.
			entityList.func_74742_a(nbt);
		}
		
		compound.func_74782_a("EntityIds", entityList);
		
		super.writeNBT(compound);
	}
}
