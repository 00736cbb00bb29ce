// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.structure;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Copies a box of blocks out of a world into a {@link Structure}, and structures to and from
 * compressed NBT.
 */
public class StructureAPI
{
	/**
	 * Copies the blocks from one corner to the other, both included; air is copied only with
	 * includeAir.
	 */
	public static Structure Export(World world, BlockPos from, BlockPos to, boolean includeAir)
	{
		int minX = Math.min(from.func_177958_n(), to.func_177958_n()), maxX = Math.max(from.func_177958_n(), to.func_177958_n());
		int minY = Math.min(from.func_177956_o(), to.func_177956_o()), maxY = Math.max(from.func_177956_o(), to.func_177956_o());
		int minZ = Math.min(from.func_177952_p(), to.func_177952_p()), maxZ = Math.max(from.func_177952_p(), to.func_177952_p());
		Structure structure = new Structure();
		for(int x = minX; x <= maxX; ++x)
			for(int y = minY; y <= maxY; ++y)
				for(int z = minZ; z <= maxZ; ++z)
				{
					IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
					if(includeAir || state.func_177230_c() != Blocks.field_150350_a)
						structure.add(new BlockPos(x - minX, y - minY, z - minZ), state);
				}
		return structure;
	}
	
	public static void Save(Structure structure, OutputStream out) throws IOException
	{
		CompressedStreamTools.func_74799_a(structure.writeToNBT(), out);
	}
	
	public static Structure Load(InputStream in) throws IOException
	{
		return Structure.readFromNBT(CompressedStreamTools.func_74796_a(in));
	}
}
