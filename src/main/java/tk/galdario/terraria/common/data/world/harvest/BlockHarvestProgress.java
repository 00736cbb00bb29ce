package tk.galdario.terraria.common.data.world.harvest;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * How far a block is harvested, from 0 to 1. Two progresses are equal when they are of the same
 * block in the same dimension, whatever their progress.
 */
public class BlockHarvestProgress implements INBTSerializable<NBTTagCompound>
{
	private BlockPos pos = BlockPos.field_177992_a;
	private int world;
	private float progress;
	
	/**
	 * The world time of the last hit, kept on the server only.
	 */
	long lastHit;
	
	public BlockHarvestProgress()
	{
	}
	
	public BlockHarvestProgress(BlockPos pos, int world)
	{
		this.pos = pos.func_185334_h();
		this.world = world;
	}
	
	public BlockPos getPos()
	{
		return pos;
	}
	
	/**
	 * The dimension of the block.
	 */
	public int getWorld()
	{
		return world;
	}
	
	public float getProgress()
	{
		return progress;
	}
	
	public void setProgress(float progress)
	{
		this.progress = Math.max(0F, Math.min(1F, progress));
	}
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74772_a("Pos", pos.func_177986_g());
		nbt.func_74768_a("World", world);
		nbt.func_74776_a("Progress", progress);
		return nbt;
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		pos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
		world = nbt.func_74762_e("World");
		progress = nbt.func_74760_g("Progress");
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof BlockHarvestProgress))
			return false;
		BlockHarvestProgress other = (BlockHarvestProgress) obj;
		return world == other.world && pos.equals(other.pos);
	}
	
	@Override
	public int hashCode()
	{
		return pos.hashCode() * 31 + world;
	}
}
