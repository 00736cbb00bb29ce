/*
 * Corrupted ice that marks itself cursed and replaceable by ore generation. It counts as ice
 * through BlockMaterial.ICE once its item is registered. Its slipperiness for players blends 0.95
 * toward 0.6 by PlayerDataTC's slipperinessFactor, and every other entity gets 0.95.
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

public class BlockIceCorrupted extends BlockBaseTC implements IBlockItemRegisterListener, ICursedBlock, IOreGenReplaceable
{
	public BlockIceCorrupted()
	{
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.ICE);
		func_149663_c("ice_corrupted");
		minToolPower = 0f;
		toolMineModifier = 0.05F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
		// Joining BlockMaterial.ICE happens in this callback, so the block is only listed after
		// its item is registered.
		BlockMaterial.ICE.add(this);
	}

	@Override
	public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity)
	{
		if(entity instanceof EntityPlayer)
		{
			PlayerDataTC tc = PlayerDataTC.get((EntityPlayer) entity);
			// Factor 1 keeps 0.95, factor 0 gives 0.6, and factor 0.25 gives 0.2375 + 0.45 =
			// 0.6875.
			if(tc != null)
				return 0.95F * tc.slipperinessFactor + (1f - tc.slipperinessFactor) * 0.6F;
		}
		// Reached for non-players and for players whose PlayerDataTC lookup is null.
		return 0.95F;
	}
}
