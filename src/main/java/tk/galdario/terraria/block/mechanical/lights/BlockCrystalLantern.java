/*
 * Defines a hanging lantern built on BlockBaseLantern that adds a crafting recipe and overrides
 * its box, render layer and light colour. Its box is narrower than the base's, at 0.375 across,
 * with its bottom at 0.0625.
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

public class BlockCrystalLantern
		extends BlockBaseLantern
{
	public BlockCrystalLantern()
	{
		super("crystal_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registers a recipe whose output is this block's stack, made from 15 crystal blocks and a
		// torch.
		c.addCraftingRecipe(stack(), BlocksTC.CRYSTAL_BLOCK.stack(15), BlocksTC.TORCH.stack());
	}

	/**
	 * The box runs from 0.3125 to 0.6875 in x and z, making it 0.375 wide, and from 0.0625 to the
	 * top face. It hides the base field, so the box method must be overridden.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.3125, .0625, .3125, .6875, 1, .6875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		// With cutout rendering, each pixel is drawn fully or skipped.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Reached only while ENABLED is true. The light is centred in the block with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xE7D1FF, false).radius(12).build();
	}
}
