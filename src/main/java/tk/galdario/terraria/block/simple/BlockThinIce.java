/*
 * Defines thin ice, a slippery block drawn in the translucent layer whose func_149745_a count is
 * always 0. A player who falls onto it from more than one block breaks it. Registering its item
 * also adds the block to both the ICE and THIN_ICE groups of BlockMaterial.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IFallCallable;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

public class BlockThinIce extends BlockBaseTC implements IFallCallable, IBlockItemRegisterListener
{
	public BlockThinIce()
	{
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.ICE);
		func_149663_c("thin_ice");
		toolMineModifier = .5F;
		minToolPower = 0F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
		BlockMaterial.ICE.add(this);
		BlockMaterial.THIN_ICE.add(this);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}

	@Override
	public int func_149745_a(Random random)
	{
		return 0;
	}

	@Override
	public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity)
	{
		if(entity instanceof EntityPlayer)
		{
			PlayerDataTC tc = PlayerDataTC.get((EntityPlayer) entity);
			if(tc != null)
				return .95F * tc.slipperinessFactor + (1F - tc.slipperinessFactor) * .6F;
		}
		return .95F;
	}
	
	@Override
	public void onPlayerFall(EntityPlayerMP player, World world, BlockPos pos, IBlockState state, LivingFallEvent e)
	{
		// A fall of exactly 1 or less leaves the ice intact; the true flag is passed on to
		// harvestBlockByPlayer.
		if(e.getDistance() > 1)
			BlockHarvestManager.harvestBlockByPlayer(player, world, pos, true);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		IBlockState iblockstate = blockAccess.func_180495_p(pos.func_177972_a(side));
		Block block = iblockstate.func_177230_c();
		
		// A neighbour in any other state keeps the face drawn, while a neighbour in this exact
		// state hides it. As a result, faces between two adjacent thin ice blocks of the same
		// state are skipped.
		if(blockState != iblockstate)
		{
			return true;
		}
		
		if(block == this)
			return false;
		
		return super.func_176225_a(blockState, blockAccess, pos, side);
	}
}
