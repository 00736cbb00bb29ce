/*
 * Builds the marble lantern on top of BlockBaseLantern by adding a recipe, a fixed shape box,
 * cutout rendering and a coloured light. The same box object is returned for every state and
 * position, and a new light is built from the position on each produceColoredLight call.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.init.BlocksTC;

public class BlockMarbleLantern extends BlockBaseLantern
{
	public BlockMarbleLantern()
	{
		super("marble_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The result stack comes first, then the inputs: six smooth marble and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.SMOOTH_MARBLE.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * Values are fractions of one block. The box is 7/16 wide on both horizontal axes (.28125 to
	 * .71875, centred on .5) and rises from 3/16 to the top face.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .1875, .28125, .71875, 1, .71875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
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
		// Adding .5 to each of the three coordinates read from pos puts the light at the middle of
		// the block's cell, with a radius of 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFFCAD, false).radius(12).build();
	}
}
