/*
 * Defines a hanging lantern registered as carriage_lantern that inherits all placement, wiring and
 * on/off rules from BlockBaseLantern. It overrides only its box, render layer and light colour.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCariageLantern
		extends BlockBaseLantern
{
	public BlockCariageLantern()
	{
		super("carriage_lantern", true);
	}

	/**
	 * The box is wider than most lanterns here, 0.5 from 0.25 to 0.75 in x and z, and covers the
	 * full height from 0 to 1. It hides the base field, so the box method is overridden.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.25, .0, .25, .75, 1, .75);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		// With cutout rendering, pixels are either fully drawn or skipped.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Used only while enabled. The light is centred in the block with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFE751, false).radius(12).build();
	}
}
