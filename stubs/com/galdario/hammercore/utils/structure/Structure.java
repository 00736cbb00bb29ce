// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Block states copied from a box of a world, each at its position relative to the box's lowest
 * corner. Made by {@link StructureAPI#Export} and {@link StructureAPI#Load}.
 */
public class Structure
{
	final List<BlockPos> positions = new ArrayList<>();
	final List<IBlockState> states = new ArrayList<>();
	
	void add(BlockPos relative, IBlockState state)
	{
		positions.add(relative);
		states.add(state);
	}
	
	/**
	 * Sets every copied state into the world, relative to the given corner.
	 */
	public void place(World world, BlockPos corner)
	{
		for(int i = 0; i < positions.size(); ++i)
		{
			BlockPos p = positions.get(i);
			world.func_180501_a(corner.func_177982_a(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()), states.get(i), 3);
		}
	}
	
	NBTTagCompound writeToNBT()
	{
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < positions.size(); ++i)
		{
			BlockPos p = positions.get(i);
			IBlockState state = states.get(i);
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74768_a("X", p.func_177958_n());
			tag.func_74768_a("Y", p.func_177956_o());
			tag.func_74768_a("Z", p.func_177952_p());
			tag.func_74778_a("Block", state.func_177230_c().getRegistryName().toString());
			tag.func_74768_a("Meta", state.func_177230_c().func_176201_c(state));
			list.func_74742_a(tag);
		}
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Blocks", list);
		return nbt;
	}
	
	/**
	 * Blocks that are not registered (any more) are left out.
	 */
	static Structure readFromNBT(NBTTagCompound nbt)
	{
		Structure structure = new Structure();
		NBTTagList list = nbt.func_150295_c("Blocks", 10);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i("Block")));
			if(block != null)
				structure.add(new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z")), block.func_176203_a(tag.func_74762_e("Meta")));
		}
		return structure;
	}
}
