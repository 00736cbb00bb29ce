/*
 * Defines glowing grass, which spreads over MUD_BLOCK with spreadChance set to 4. On one random
 * tick in ten, if the position above passes func_175623_d and pos's UP side is solid, it places a
 * glowing mushroom there, with no crowding count.
 */
package tk.galdario.terraria.block.grass;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.init.BlocksTC;

public class BlockGlowingGrass
		extends BlockTerrariaGrass
{
	public BlockGlowingGrass()
	{
		func_149663_c("glowing_grass");
		this.spreadChance = 4;
	}
	
	@Override
	public Block getInfectable()
	{
		return BlocksTC.MUD_BLOCK;
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		if(rand.nextInt(10) == 0)
			if(worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
				worldIn.func_175656_a(pos.func_177984_a(), BlocksTC.GLOWING_MUSHROOM.createGrassState(worldIn, pos.func_177984_a()));
	}
}
