/*
 * Defines a small placed cup that keeps every placement, harvesting and interaction rule of
 * BlockEmptyBottle, changing only its name, registration, render layer and bounds.
 */
package tk.galdario.terraria.block.stations;

import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.SoundTypesTC;

public class BlockDynastyCup extends BlockEmptyBottle implements IBlockHorizontal
{
	/**
	 * Spans 0.4 to 0.6 on X and Z and is 0.234375 high, smaller than BOTTLE_AABB.
	 */
	public static final AxisAlignedBB CUP_AABB = new AxisAlignedBB(.4, 0, .4, .6, .234375, .6);
	
	public BlockDynastyCup()
	{
		// The implicit super() call first sets the bottle's name, material and mining values. This
		// line then replaces the name, while the bottle's tool power and mine modifier stay as
		// set.
		func_149663_c("dynasty_cup");
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(99);
		BlockMaterial.PLACED_BOTTLE.add(this);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		// CUTOUT here replaces the parent's TRANSLUCENT layer.
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return CUP_AABB;
	}
}
