/*
 * Defines a hanging lantern on BlockBaseLantern that adds a crafting recipe and overrides its box,
 * render layer and light colour. Its box is wider than the base's, at 0.6875 across, with its
 * bottom at 0.0625.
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
import tk.galdario.terraria.init.ItemsTC;

public class BlockChineseLantern
		extends BlockBaseLantern
{
	public BlockChineseLantern()
	{
		super("chinese_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registers a recipe whose output is this block's stack, made from 5 silk and a torch.
		c.addCraftingRecipe(stack(), ItemsTC.SILK.stack(5), BlocksTC.TORCH.stack());
	}

	/**
	 * The box runs from 0.15625 to 0.84375 in x and z, making it 0.6875 wide, and from 0.0625 to
	 * the top face. It hides the base field, so the box method is overridden.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.15625, .0625, .15625, .84375, 1, .84375);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		// With cutout rendering, texture pixels are drawn fully or not at all.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// The base calls this only while the lantern is enabled. The light is centred with radius
		// 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFD575, false).radius(12).build();
	}
}
