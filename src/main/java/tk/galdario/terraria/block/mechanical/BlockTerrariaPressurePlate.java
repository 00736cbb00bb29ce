/*
 * A floor plate that must rest on a solid block and breaks with drops when that support goes. Its
 * only state is POWERED, stored in metadata bit 0. Each plate gets a tile carrying its texture
 * path, and that tile does the drawing, since the block renders no model. The plate has a thin
 * selection box but no collision box, and it cannot support attachments.
 */
package tk.galdario.terraria.block.mechanical;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.internal.blocks.IItemBlock;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.item.ItemTerrariaPressurePlate;
import tk.galdario.terraria.block.tiles.TilePressurePlate;

/**
 * A plate lying on a solid block. POWERED is set while a player stands on it (its tile sees to
 * that), and each press sends a wire signal. Drawn by the tile renderer with the texture
 * textures/blocks/pressure_plates/&lt;name&gt;.png.
 */
public class BlockTerrariaPressurePlate extends BlockBaseTC implements ITileBlock<TilePressurePlate>, IItemBlock
{
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	/**
	 * One pixel high and inset one pixel on every side, so 14/16 of a block wide.
	 */
	public static final AxisAlignedBB PLATE_AABB = new AxisAlignedBB(1 / 16D, 0, 1 / 16D, 15 / 16D, 1 / 16D, 15 / 16D);
	
	public final String name;
	
	public BlockTerrariaPressurePlate(String name)
	{
		super(Material.field_151576_e);
		this.name = name;
		// The name gets the same pressure_plates/ prefix used by the texture path in newTile.
		func_149663_c("pressure_plates/" + name);
		func_149672_a(SoundTypesTC.COMMON);
		// Zero power means any tool makes progress; the modifier is twice BlockBaseTC's default of
		// .05.
		minToolPower = 0;
		toolMineModifier = .1F;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		// Replaces BlockBaseTC's FACING state, so plates have no facing.
		return new BlockStateContainer(this, POWERED);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(POWERED) ? 1 : 0;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Only bit 0 is read, so meta 3 gives a powered plate and meta 2 an unpowered one.
		return func_176223_P().func_177226_a(POWERED, (meta & 1) == 1);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Any neighbour change rechecks the support; without it the plate is destroyed and drops.
		if(!func_176196_c(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return PLATE_AABB;
	}
	
	/**
	 * Entities walk over the plate.
	 */
	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return field_185506_k;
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
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// No baked model is drawn; the tile renderer draws the plate.
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public Class<TilePressurePlate> getTileClass()
	{
		return TilePressurePlate.class;
	}
	
	@Override
	public TilePressurePlate newTile()
	{
		TilePressurePlate tile = new TilePressurePlate();
		// Set on each new tile, so every placed plate knows its texture through its name.
		tile.plateModel = "terraria:textures/blocks/pressure_plates/" + name + ".png";
		return tile;
	}
	
	@Override
	public ItemBlock getItemBlock()
	{
		// The item form is its own class, ItemTerrariaPressurePlate.
		return new ItemTerrariaPressurePlate(this);
	}
}
