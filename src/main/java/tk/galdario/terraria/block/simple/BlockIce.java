/*
 * Ice block whose slipperiness for players is a per-player blend between 0.95 and 0.6, weighted by
 * PlayerDataTC's slipperinessFactor; other entities always get 0.95. When its item is registered,
 * the block also adds itself to BlockMaterial.ICE and passes 999 to the item.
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
import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class BlockIce extends BlockBaseTC implements IBlockItemRegisterListener, IOreGenReplaceable, ICaveFormableBlock
{
	public BlockIce()
	{
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.ICE);
		func_149663_c("ice");
		minToolPower = 0f;
		toolMineModifier = 0.05F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
		// Membership is added inside the item callback, so the block is not in BlockMaterial.ICE
		// before its item is registered.
		BlockMaterial.ICE.add(this);
	}

	@Override
	public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity)
	{
		if(entity instanceof EntityPlayer)
		{
			PlayerDataTC tc = PlayerDataTC.get((EntityPlayer) entity);
			// Linear blend: factor 1 gives 0.95, factor 0 gives 0.6, and factor 0.5 gives 0.475 +
			// 0.3 = 0.775.
			if(tc != null)
				return 0.95F * tc.slipperinessFactor + (1f - tc.slipperinessFactor) * 0.6F;
		}
		// Non-players, and players for whom PlayerDataTC.get returns null, get the full 0.95.
		return 0.95F;
	}
}
