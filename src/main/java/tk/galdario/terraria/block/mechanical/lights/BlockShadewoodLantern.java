/*
 * Builds the shadewood lantern on BlockBaseLantern. It adds a crafting recipe from shadewood and a
 * torch, and returns a fixed box regardless of state. It renders in the cutout layer and emits a
 * radius-12 light at the centre of the block.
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

public class BlockShadewoodLantern extends BlockBaseLantern
{
	public BlockShadewoodLantern()
	{
		super("shadewood_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The output stack comes first, followed by six shadewood and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_SHADE.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 7/16 wide (.28125 to .71875) on x and z. Its bottom sits at .29375, the highest
	 * of these lantern boxes, and it reaches the top face.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .29375, .28125, .71875, 1, .71875);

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
		// Each coordinate read from pos gets .5 added, so the light sits mid-block.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFC6C6, false).radius(12).build();
	}
}
