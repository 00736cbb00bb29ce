/*
 * Builds the spooky lantern on BlockBaseLantern. It adds a crafting recipe from spooky wood and a
 * torch, and returns one fixed box for every state. It renders in the cutout layer and emits a
 * radius-12 light at the block's centre.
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

public class BlockSpookyLantern extends BlockBaseLantern
{
	public BlockSpookyLantern()
	{
		super("spooky_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The output stack is passed first, then six spooky wood and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_SPOOKY.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 7/16 wide (.28125 to .71875) on both horizontal axes and runs from 1/16 to the
	 * top face, the same shape as the skyware lantern's box.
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
		// Adding .5 to each coordinate read from pos puts the light in the middle of the block.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFDE93, false).radius(12).build();
	}
}
