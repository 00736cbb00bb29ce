/*
 * Makes a block fall once the space under it clears. Each tick call on the side where
 * field_72995_K is false checks the block below. Depending on the outcome, it either spawns a
 * falling-block entity or moves the block straight down at once.
 */
package tk.galdario.terraria.block.simple;

import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.IHarvestPrevention;

public class BlockTerrariaFallable extends BlockFalling
{
	public BlockTerrariaFallable(Material materialIn)
	{
		super(materialIn);
	}
	
	public BlockTerrariaFallable()
	{
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if(!worldIn.field_72995_K)
			checkFallable(worldIn, pos);
	}
	
	private void checkFallable(World worldIn, BlockPos pos)
	{
		if((worldIn.func_175623_d(pos.func_177977_b()) || func_185759_i(worldIn.func_180495_p(pos.func_177977_b()))) && pos.func_177956_o() >= 0)
		{
			// Blocks that IHarvestPrevention rejects stay where they are.
			if(!IHarvestPrevention.canBeHarvested(worldIn, pos))
				return;
			int i = 32;
			
			// The entity path needs field_149832_M to be false and the area check over a 32-block
			// margin each way to pass. Otherwise the block is moved instantly instead.
			if(!field_149832_M && worldIn.func_175707_a(pos.func_177982_a(-i, -i, -i), pos.func_177982_a(i, i, i)))
			{
				if(!worldIn.field_72995_K)
				{
					EntityFallingBlock entityfallingblock = new EntityFallingBlock(worldIn, (double) pos.func_177958_n() + 0.5D, pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D, worldIn.func_180495_p(pos));
					this.func_149829_a(entityfallingblock);
					TerrariaCraft.proxy.spawn(entityfallingblock);
				}
			} else
			{
				IBlockState state = worldIn.func_180495_p(pos);
				worldIn.func_175698_g(pos);
				BlockPos blockpos;
				
				// Walks down to the first position that fails the check or reaches y 0. If y 0 is
				// reached, the block has already been removed and is not placed again.
				for(blockpos = pos.func_177977_b(); (worldIn.func_175623_d(blockpos) || func_185759_i(worldIn.func_180495_p(blockpos))) && blockpos.func_177956_o() > 0; blockpos = blockpos.func_177977_b())
				{
				}
				
				if(blockpos.func_177956_o() > 0)
					worldIn.func_175656_a(blockpos.func_177984_a(), state);
			}
		}
	}
}
