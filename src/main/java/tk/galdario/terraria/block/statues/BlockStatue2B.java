/*
 * Shared statue block on Block1x2x1: a subclass sets tileType and heightPx in its constructor,
 * onRegistered registers that tile class, and newTile builds instances of it by reflection. Rarity
 * is always WHITE, and colliders implementing IIgnoreStatueCollision get no collision boxes. Both
 * onRegistered and newTile read tileType, so subclasses must assign it in their constructor.
 */
package tk.galdario.terraria.block.statues;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.entity.IIgnoreStatueCollision;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.block.base.Block1x2x1;
import tk.galdario.terraria.block.tiles.TileLinkable;

public class BlockStatue2B extends Block1x2x1 implements IBlockItemRegisterListener, IRareItem
{
	/**
	 * When true, func_190948_a appends one gold italic line from the localized key
	 * feature.terraria:from_author; when false the tooltip is left untouched.
	 */
	protected boolean byAuthor = false;
	/**
	 * Tile class for this statue; null makes onRegistered skip registration and newTile defer to
	 * Block1x2x1. newTile needs it to have a no-argument constructor.
	 */
	protected Class<? extends TileLinkable> tileType;
	
	public BlockStatue2B()
	{
		super(Material.field_151576_e);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.minToolPower = 0.0F;
		this.toolMineModifier = 0.05F;
	}
	
	@Override
	public void func_185477_a(IBlockState blockState, World worldIn, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, @Nullable Entity collider, boolean isActualState)
	{
		// Returning before super adds nothing to list, so such colliders pass through the statue.
		if(collider instanceof IIgnoreStatueCollision)
			return;
		super.func_185477_a(blockState, worldIn, pos, mask, list, collider, isActualState);
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.WHITE;
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		if(tileType != null)
			try
			{
				// The id comes from the lower-cased simple name, e.g. TileStatueBomb gives
				// terraria:tilestatuebomb; any Throwable from the call is caught and dropped, so
				// onRegistered still returns normally.
				TileEntity.func_190560_a("terraria:" + tileType.getSimpleName().toLowerCase(), tileType);
			} catch(Throwable err)
			{
			}
	}
	
	@Override
	public void onItemBlockRegistered(Item itemBlock)
	{
		itemBlock.func_77625_d(99);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, World player, List<String> tooltip, ITooltipFlag advanced)
	{
		if(byAuthor)
			tooltip.add(TextFormatting.GOLD + "" + TextFormatting.ITALIC + I18n.func_74838_a("feature.terraria:from_author"));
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
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public TileLinkable newTile()
	{
		if(tileType != null)
			try
			{
				return tileType.getDeclaredConstructor().newInstance();
			} catch(ReflectiveOperationException e)
			{
				// After printing the trace, control falls through to super.newTile(), the same
				// result as a null tileType.
				e.printStackTrace();
			}
		return super.newTile();
	}
}
