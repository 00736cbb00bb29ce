// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity
{
	private static final Map<Class<? extends TileEntity>, ResourceLocation> IDS = new HashMap<>();
	
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	
	public static void func_190560_a(String id, Class<? extends TileEntity> clazz)
	{
		IDS.put(clazz, new ResourceLocation(id));
	}
	
	public World func_145831_w()
	{
		return field_145850_b;
	}
	
	public void func_145834_a(World world)
	{
		this.field_145850_b = world;
	}
	
	public BlockPos func_174877_v()
	{
		return field_174879_c;
	}
	
	public void func_174878_a(BlockPos pos)
	{
		this.field_174879_c = pos.func_185334_h();
	}
	
	@Nullable
	public Block func_145838_q()
	{
		return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c();
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		ResourceLocation id = IDS.get(getClass());
		if(id == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		compound.func_74778_a("id", id.toString());
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		return compound;
	}
	
	/**
	 * An empty body in this stub; in Minecraft, with a world set, it marks the chunk as needing a
	 * save and updates comparators next to the block.
	 */
	public void func_70296_d()
	{
	}
	
	public boolean canRenderBreaking()
	{
		return false;
	}
}
