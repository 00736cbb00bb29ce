/*
 * Table block built on the Block2x1x2 base and mined by pickaxe at harvest level 0. When it is
 * registered it adds itself to the TABLE furniture list, and when its item is registered it passes
 * 99 to that item. Only its top face reports solid, so blocks that need a solid face can sit on it
 * but cannot attach to its sides.
 */
package tk.galdario.terraria.block.furniture;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.utils.IRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IFurnitureBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.Block2x1x2;

public class BlockTable extends Block2x1x2 implements IBlockItemRegisterListener, IRegisterListener, IFurnitureBlock
{
	public BlockTable(String name)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149663_c("furniture/tables/" + name);
		setHarvestLevel("pickaxe", 0);
		// Sets a minimum tool power of zero and a small mining modifier; how these change break
		// speed is decided in the base class.
		minToolPower = 0F;
		toolMineModifier = 0.05F;
	}

	@Override
	public void onRegistered()
	{
		BlockMaterial.TABLE.add(this);
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(99);
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// Only the top face is solid for both the face-shape query and the side-solid query, which
		// keeps the two answers consistent.
		return face == EnumFacing.UP ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}

	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return side == EnumFacing.UP;
	}
}
