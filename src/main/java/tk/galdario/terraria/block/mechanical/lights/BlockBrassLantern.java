/*
 * Defines a hanging lantern that takes all placement, wire-toggle and lighting rules from
 * BlockBaseLantern, changing only its box, render layer and light colour. Its box bottom is at
 * 0.15625.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBrassLantern
		extends BlockBaseLantern
{
	public BlockBrassLantern()
	{
		super("brass_lantern", true);
	}

	/**
	 * The box is centred in x and z, 0.4375 wide, and reaches the top face. Because this field
	 * hides the base field, the box method is overridden to return it.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .15625, .28125, .71875, 1, .71875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		// With cutout rendering, each pixel is either drawn fully or not at all.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// The base calls this only while ENABLED is true. The light sits at the block centre with
		// radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFE751, false).radius(12).build();
	}
}
