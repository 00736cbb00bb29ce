/*
 * Builds the skyware lantern on BlockBaseLantern. It registers a sky mill recipe rather than a
 * plain crafting one and returns a fixed box for every state. It renders in the cutout layer and
 * emits a radius-12 light centred on the block.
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

public class BlockSkywareLantern extends BlockBaseLantern
{
	public BlockSkywareLantern()
	{
		super("skyware_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// This goes through addSkyMillRecipe instead of addCraftingRecipe: six sunplate blocks and
		// a torch make the output stack.
		c.addSkyMillRecipe(stack(), BlocksTC.SUNPLATE_BLOCK.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 7/16 wide (.28125 to .71875) horizontally and runs from 1/16 up to the top face.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .0625, .28125, .71875, 1, .71875);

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
		// The .5 offsets on each coordinate from pos place the light at the cell's centre.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFF133, false).radius(12).build();
	}
}
