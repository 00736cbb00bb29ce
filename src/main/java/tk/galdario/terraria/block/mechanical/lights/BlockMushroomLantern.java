/*
 * Builds the mushroom lantern on BlockBaseLantern. It registers a crafting recipe from glowing
 * mushrooms and a torch, and returns a fixed box regardless of state. It draws in the cutout layer
 * and emits a radius-12 light centred on the block.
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

public class BlockMushroomLantern extends BlockBaseLantern
{
	public BlockMushroomLantern()
	{
		super("mushroom_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The output stack is passed first, followed by six glowing mushrooms and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.GLOWING_MUSHROOM.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 7/16 wide (.28125 to .71875) on x and z. Its bottom is at .171875, which is 11/64
	 * of a block, and its top is the block's top face.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .171875, .28125, .71875, 1, .71875);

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
		// Adding .5 to each coordinate read from pos centres the light in the cell.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0x60D3FF, false).radius(12).build();
	}
}
