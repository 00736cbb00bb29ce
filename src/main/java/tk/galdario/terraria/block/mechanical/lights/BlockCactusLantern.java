/*
 * Defines a hanging lantern on top of BlockBaseLantern that adds a crafting recipe and overrides
 * its box, render layer and light colour. Support checks, wiring and the on/off state are
 * inherited unchanged. Its box bottom sits at 0.0625.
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

public class BlockCactusLantern
		extends BlockBaseLantern
{
	public BlockCactusLantern()
	{
		super("cactus_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registers a recipe whose output is this block's stack, made from 6 cactus and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.CACTUS.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 0.4375 wide and centred in x and z, from 0.0625 up to the top face. It hides the
	 * base field, so the box method is overridden.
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
		// With cutout rendering, pixels are drawn fully or not at all.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Reached only while enabled. The light sits at the block centre with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFF435, false).radius(12).build();
	}
}
