/*
 * Builds the palm lantern on BlockBaseLantern. Its shape box depends on the horizontal axis of the
 * FACING property in the block state. It adds a crafting recipe, renders in the cutout layer and
 * emits a radius-12 light centred on the block.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.init.BlocksTC;

public class BlockPalmLantern extends BlockBaseLantern
{
	public BlockPalmLantern()
	{
		super("palm_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The output stack is passed first, then six palm wood and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_PALM.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * For the X axis the box is narrow along x (.375 to .625, 1/4 wide) and wider along z (.25 to
	 * .75, 1/2 wide). It starts at .1125 and reaches the top. aabb_z is the same box turned 90
	 * degrees.
	 */
	AxisAlignedBB aabb_x = new AxisAlignedBB(.375, .1125, .25, .625, 1, .75);
	AxisAlignedBB aabb_z = new AxisAlignedBB(.25, .1125, .375, .75, 1, .625);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Reads FACING from the state and takes its axis. A facing of east or west gives X, north
		// or south gives Z, and up or down gives Y.
		EnumFacing.Axis axis = state.func_177229_b(FACING).func_176740_k();
		if(axis == EnumFacing.Axis.X) return aabb_x;
		else if(axis == EnumFacing.Axis.Z) return aabb_z;
		// When the axis is neither X nor Z, the method falls back to the inherited aabb.
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFE542, false).radius(12).build();
	}
}
