/*
 * Releases up to a fixed number of EntityWorm entities from this block, each marked fake and sent
 * off in a random horizontal direction. Other code sets isSpawnDirty; tick clears it and calls
 * spawn, which checks the slots in spawnEntities, frees the first stale one and fills it once the
 * cooldown has run out. The limit and the slot ids go through writeNBT and readNBT, one list entry
 * per slot, and the fields keep the slime names they share with the slime statue.
 */
package tk.galdario.terraria.block.tiles.statues;

import com.galdario.hammercore.api.tile.ITickSlipPreventTile;
import com.galdario.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.entity.creatures.EntityWorm;

public class TileStatueWorm extends TileLinkable implements ITickSlipPreventTile
{
	public static int maxSlimeLimit$DEFAULT = 3;
	public static int slimeSpawnDelay$DEFAULT = 10;
	
	public int maxSlimeLimit = 3;
	
	public Integer[] spawnEntities;
	
	public int timeSinceCanSpawn = 0;
	
	public boolean isSpawnDirty = false;
	
	public TileStatueWorm(int maxSlimeLimit)
	{
		this.maxSlimeLimit = maxSlimeLimit;
		// A limit below 1 gives three slots, while maxSlimeLimit keeps the value passed in.
		this.spawnEntities = new Integer[this.maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : this.maxSlimeLimit];
	}
	
	public TileStatueWorm()
	{
		this.spawnEntities = new Integer[this.maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : this.maxSlimeLimit];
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
	
	private void spawn()
	{
		boolean canSpawn = false;
		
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
		
		// No worm is made unless a slot was freed above, the cooldown is 0 and field_72995_K is
		// false.
		if(canSpawn && this.timeSinceCanSpawn < 1 && !this.field_145850_b.field_72995_K)
		{
			for(int i = 0; i < this.spawnEntities.length; i++)
			{
				Integer entityId = this.spawnEntities[i];
				
				if(entityId == null || this.field_145850_b.func_73045_a(entityId) == null || this.field_145850_b.func_73045_a(entityId).field_70128_L)
				{
					// Each component is the difference of two getRNG().nextFloat() values. The
					// pair goes through normalize() and scale(.25), and the result sets both the
					// starting horizontal motion and setDirection.
					Vec2D motion = new Vec2D(getRNG().nextFloat() - getRNG().nextFloat(), getRNG().nextFloat() - getRNG().nextFloat()).normalize().scale(.25);
					
					EntityWorm worm = new EntityWorm(field_145850_b);
					worm.fake = true;
					worm.func_70634_a(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5);
					worm.field_70159_w = motion.x;
					// The vertical component is fixed at .4f, while the horizontal ones come from
					// the random pair.
					worm.field_70181_x = .4f;
					worm.field_70179_y = motion.y;
					// The base of 200 plus getRNG().nextInt(200) gives each worm a different
					// value.
					worm.directionLength = 200 + getRNG().nextInt(200);
					worm.setDirection(motion);
					worm.setGolden(false);
					
					TerrariaCraft.proxy.spawn(worm);
					
					// The id is read after proxy.spawn, unlike the star statue, which reads it
					// first.
					this.spawnEntities[i] = worm.func_145782_y();
					// Adds 10, so after ten tick calls the cooldown is back at 0.
					this.timeSinceCanSpawn += slimeSpawnDelay$DEFAULT;
					break;
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		
		this.maxSlimeLimit = compound.func_74762_e("SpawnLimit");
		this.spawnEntities = new Integer[this.maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : this.maxSlimeLimit];
		
		NBTTagList entityList = compound.func_150295_c("EntityIds", NBT.TAG_COMPOUND);
		
		for(int ent = 0; ent < this.spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			
			// Only entries with an ID fill a slot; with a saved limit of 3, list entries 0 to 2
			// map onto slots 0 to 2.
			if(nbt.func_74764_b("ID"))
			{
				this.spawnEntities[ent] = nbt.func_74762_e("ID");
			}
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		// Stores 3 in place of any limit below 1, matching the slot count the constructors and
		// readNBT use.
		compound.func_74768_a("SpawnLimit", this.maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : this.maxSlimeLimit);
		
		NBTTagList entityList = new NBTTagList();
		
		for(int ent = 0; ent < this.spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			
			if(this.spawnEntities[ent] != null)
			{
				nbt.func_74768_a("ID", this.spawnEntities[ent]);
			}
			
			entityList.func_74742_a(nbt);
		}
		
		compound.func_74782_a("EntityIds", entityList);
		
		super.writeNBT(compound);
	}
}
