/*
 * Defines a chalice block that builds on BlockEmptyBottle and adds horizontal facing through
 * IBlockHorizontal, a small centred box and cutout rendering. When its item is registered,
 * func_77625_d receives 99, Economy binds a value of 1,000 to the item, and the block joins
 * BlockMaterial.PLACED_BOTTLE.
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
import tk.galdario.terraria.api.npc.Economy;

public class BlockChalice
		extends BlockEmptyBottle
		implements IBlockHorizontal
{
	/**
	 * The box is 0.25 wide on X and on Z, centred in the cell, and 0.328125 (21/64) high.
	 */
	public static final AxisAlignedBB CHALICE_AABB = new AxisAlignedBB(0.375, 0.0, 0.375, 0.625, 0.328125, 0.625);

	public BlockChalice()
	{
		func_149663_c("chalice");
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(99);
		Economy.bindValue(item, 1_000);
		BlockMaterial.PLACED_BOTTLE.add(this);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return CHALICE_AABB;
	}
}
