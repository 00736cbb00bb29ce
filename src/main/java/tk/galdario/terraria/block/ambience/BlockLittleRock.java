/*
 * Defines a small decorative rock that stays only while the block below shows a solid UP face and
 * may release a worm when it goes. The support test is shared by canPoppableStay and
 * func_189540_a. func_180663_b calls the inherited version first, then on a one-in-ten roll spawns
 * a non-golden EntityWorm through TerrariaCraft.proxy. Every face reports non-solid, so rocks
 * cannot rest on each other.
 */
package tk.galdario.terraria.block.ambience;

import com.galdario.hammercore.api.INoItemBlock;
import com.galdario.hammercore.lib.zlib.utils.Vec2D;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.IPoppableBlock;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.entity.creatures.EntityWorm;

public class BlockLittleRock
		extends BlockBaseTC
		implements INoItemBlock, ICaveFormableBlock, IPoppableBlock
{
	public BlockLittleRock()
	{
		// Harvesting needs a pickaxe of power 1 or more. Collision is turned off, and
		// SURFACE_DECOR is added to the inherited blockMaterials.
		super(Material.field_151576_e);
		func_149663_c("little_rock");
		toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		minToolPower = 1;
		toolMineModifier = 100;
		canCollide = false;
		blockMaterials.add(BlockMaterial.SURFACE_DECOR);
	}
	
	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		// Tests the position below this one, not the rock itself.
		return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Uses the same support test as canPoppableStay. On failure, this position is handed to
		// func_175698_g.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175698_g(pos);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(worldIn, pos, state);
		Random rand = worldIn.field_73012_v;
		// nextInt(10) returns 0 to 9, giving roughly a 10% spawn chance.
		if(rand.nextInt(10) == 0)
		{
			// The random components in -1..1 are normalized and scaled to length .25: for example,
			// (-0.6, 0.8) gives (-0.15, 0.2). The second component becomes z motion.
			Vec2D motion = new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat()).normalize().scale(.25);
			EntityWorm worm = new EntityWorm(worldIn);
			worm.func_70634_a(pos.func_177958_n() + .5, pos.func_177956_o() + 1, pos.func_177952_p() + .5);
			worm.field_70159_w = motion.x;
			// The worm is launched upward at .4, and its directionLength falls between 200 and
			// 399.
			worm.field_70181_x = .4F;
			worm.field_70179_y = motion.y;
			worm.directionLength = 200 + rand.nextInt(200);
			worm.setDirection(motion);
			worm.setGolden(false);
			TerrariaCraft.proxy.spawn(worm);
		}
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * The outline covers the full width but only the bottom .375 of the block's height.
	 */
	public final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, .375, 1);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
}
