package tk.galdario.terraria.block.base;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.IRegisterListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * Base of the mod's blocks. Subclasses set the tool fields, canCollide and blockMaterials in their
 * constructors; the block joins its materials when it is registered. A subclass without a state of
 * its own gets IBlockHorizontal.FACING, stored as the horizontal index in the metadata.
 */
public class BlockBaseTC extends Block implements ICraftableItem, IRegisterListener
{
	/**
	 * The least power the tool must have to make progress on this block.
	 */
	protected float minToolPower;
	/**
	 * The progress one hit adds per point of tool power.
	 */
	protected float toolMineModifier = .05F;
	/**
	 * The kind of tool that mines this block.
	 */
	protected BlockHarvestManager.ToolTypeBase toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
	/**
	 * When false, entities pass through the block.
	 */
	protected boolean canCollide = true;
	/**
	 * The materials this block joins on registration.
	 */
	protected final List<BlockMaterial> blockMaterials = new ArrayList<>();
	
	public BlockBaseTC(Material materialIn)
	{
		super(materialIn);
		defaultFacing();
	}
	
	public BlockBaseTC(Material materialIn, MapColor mapColorIn)
	{
		super(materialIn, mapColorIn);
		defaultFacing();
	}
	
	/**
	 * Where FACING is the whole state, metadata 0 (SOUTH) is made the default state, so a block
	 * placed from its item equals the default state.
	 */
	private void defaultFacing()
	{
		IBlockState state = func_176223_P();
		if(state.func_177227_a().size() == 1 && state.func_177227_a().contains(IBlockHorizontal.FACING))
			func_180632_j(state.func_177226_a(IBlockHorizontal.FACING, EnumFacing.func_176731_b(0)));
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, IBlockHorizontal.FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		if(state.func_177227_a().contains(IBlockHorizontal.FACING))
			return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b();
		return super.func_176201_c(state);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		IBlockState state = func_176223_P();
		if(state.func_177227_a().contains(IBlockHorizontal.FACING))
			return state.func_177226_a(IBlockHorizontal.FACING, EnumFacing.func_176731_b(meta & 3));
		return super.func_176203_a(meta);
	}
	
	public ItemStack stack()
	{
		return stack(1);
	}
	
	public ItemStack stack(int count)
	{
		return new ItemStack(this, count);
	}
	
	@Override
	public void onRegistered()
	{
		for(BlockMaterial material : blockMaterials)
			material.add(this);
	}
	
	/**
	 * Mining goes through the held tool: toolType, minToolPower and toolMineModifier decide it.
	 */
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, toolType, minToolPower, toolMineModifier);
	}
	
	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return canCollide ? super.func_180646_a(state, worldIn, pos) : field_185506_k;
	}
	
	/**
	 * An ITileBlock gets its tile from newTile wherever the block is set.
	 */
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return this instanceof ITileBlock;
	}
	
	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return this instanceof ITileBlock ? ((ITileBlock<?>) this).newTile() : null;
	}
}
