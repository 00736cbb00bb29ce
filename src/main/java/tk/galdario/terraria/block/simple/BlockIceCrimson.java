/*
 * Crimson ice that marks itself cursed and replaceable by ore generation, and joins
 * BlockMaterial.ICE when its item is registered. A player's slipperiness is a weighted mix of 0.95
 * and 0.6, weighted by PlayerDataTC's slipperinessFactor. Entities that are not players get 0.95.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.ICursedBlock;
import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class BlockIceCrimson extends BlockBaseTC implements IBlockItemRegisterListener, ICursedBlock, IOreGenReplaceable
{
	public BlockIceCrimson()
	{
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.ICE);
		func_149663_c("ice_crimson");
		minToolPower = 0f;
		toolMineModifier = 0.05F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
		// The block enters BlockMaterial.ICE only through this item callback, not in its
		// constructor.
		BlockMaterial.ICE.add(this);
	}

	@Override
	public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity)
	{
		if(entity instanceof EntityPlayer)
		{
			PlayerDataTC tc = PlayerDataTC.get((EntityPlayer) entity);
			// Factor 1 gives 0.95, factor 0 gives 0.6, and factor 0.75 gives 0.7125 + 0.15 =
			// 0.8625.
			if(tc != null)
				return 0.95F * tc.slipperinessFactor + (1f - tc.slipperinessFactor) * 0.6F;
		}
		// Used when the entity is not a player or PlayerDataTC.get returns null.
		return 0.95F;
	}
}
