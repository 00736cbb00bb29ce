// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFalling extends Block
{
	public static boolean field_149832_M;
	
	public BlockFalling()
	{
		// Vanilla's no-argument constructor also puts the block on the building blocks creative
		// tab; this stub leaves the tab unset.
		super(Material.field_151595_p);
	}
	
	public BlockFalling(Material material)
	{
		super(material);
	}
	
	/**
	 * A falling block checks its fall two ticks after it is set and after each change beside it.
	 */
	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state)
	{
		world.func_175684_a(pos, this, 2);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
	{
		world.func_175684_a(pos, this, 2);
	}
	
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		if(!world.field_72995_K)
			checkFallable(world, pos);
	}
	
	private void checkFallable(World world, BlockPos pos)
	{
		if((world.func_175623_d(pos.func_177977_b()) || func_185759_i(world.func_180495_p(pos.func_177977_b()))) && pos.func_177956_o() >= 0)
		{
			int r = 32;
			if(!field_149832_M && world.func_175707_a(pos.func_177982_a(-r, -r, -r), pos.func_177982_a(r, r, r)))
			{
				EntityFallingBlock falling = new EntityFallingBlock(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, world.func_180495_p(pos));
				func_149829_a(falling);
				world.func_72838_d(falling);
			} else
			{
				world.func_175698_g(pos);
				BlockPos below = pos.func_177977_b();
				while((world.func_175623_d(below) || func_185759_i(world.func_180495_p(below))) && below.func_177956_o() > 0)
					below = below.func_177977_b();
				if(below.func_177956_o() > 0)
					world.func_175656_a(below.func_177984_a(), func_176223_P());
			}
		}
	}
	
	protected void func_149829_a(EntityFallingBlock falling)
	{
	}
	
	public static boolean func_185759_i(IBlockState state)
	{
		Material material = state.func_185904_a();
		// Vanilla also lets a block fall through fire; this stub checks only air, water and lava.
		return material == Material.field_151579_a || material == Material.field_151586_h || material == Material.field_151587_i;
	}
}
