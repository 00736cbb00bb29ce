// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.world.gen;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Generates a vein of one block state: a string of blobs along a short random line through the
 * given position, about count blocks in all, which replaces only blocks the predicate accepts.
 */
public class WorldGenMinableHC
{
	private final IBlockState state;
	private final int count;
	private final Predicate<IBlockState> replaceable;
	
	public WorldGenMinableHC(IBlockState state, int count, Predicate<IBlockState> replaceable)
	{
		this.state = state;
		this.count = count;
		this.replaceable = replaceable;
	}
	
	public boolean func_180709_b(World world, Random rand, BlockPos pos)
	{
		double angle = rand.nextDouble() * Math.PI;
		double spread = count / 8.0;
		double x1 = pos.func_177958_n() + .5 + Math.sin(angle) * spread;
		double x2 = pos.func_177958_n() + .5 - Math.sin(angle) * spread;
		double z1 = pos.func_177952_p() + .5 + Math.cos(angle) * spread;
		double z2 = pos.func_177952_p() + .5 - Math.cos(angle) * spread;
		double y1 = pos.func_177956_o() + .5 + rand.nextInt(3) - 1;
		double y2 = pos.func_177956_o() + .5 + rand.nextInt(3) - 1;
		boolean placed = false;
		for(int i = 0; i < count; ++i)
		{
			double f = (double) i / count;
			double cx = x1 + (x2 - x1) * f;
			double cy = y1 + (y2 - y1) * f;
			double cz = z1 + (z2 - z1) * f;
			double radius = ((Math.sin(Math.PI * f) + 1) * rand.nextDouble() * count / 16.0 + 1) / 2;
			int minX = (int) Math.floor(cx - radius), maxX = (int) Math.floor(cx + radius);
			int minY = (int) Math.floor(cy - radius), maxY = (int) Math.floor(cy + radius);
			int minZ = (int) Math.floor(cz - radius), maxZ = (int) Math.floor(cz + radius);
			for(int x = minX; x <= maxX; ++x)
			{
				double dx = (x + .5 - cx) / radius;
				for(int y = minY; y <= maxY; ++y)
				{
					double dy = (y + .5 - cy) / radius;
					for(int z = minZ; z <= maxZ; ++z)
					{
						double dz = (z + .5 - cz) / radius;
						if(dx * dx + dy * dy + dz * dz >= 1)
							continue;
						BlockPos at = new BlockPos(x, y, z);
						IBlockState old = world.func_180495_p(at);
						if(old != state && replaceable.test(old))
						{
							world.func_180501_a(at, state, 2);
							placed = true;
						}
					}
				}
			}
		}
		return placed;
	}
}
