/*
 * Defines a hanging lantern that keeps BlockBaseLantern's placement, wiring and switching and
 * changes only its box, render layer and light colour. Its box starts at the block floor.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCagedLantern
		extends BlockBaseLantern
{
	public BlockCagedLantern()
	{
		super("caged_lantern", true);
	}

	/**
	 * The box is 0.4375 wide and centred in x and z, with a bottom of 0, so it spans the full
	 * block height. It hides the base field, which is why the box method is overridden.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .0, .28125, .71875, 1, .71875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		// With cutout rendering, each pixel is drawn fully or not at all.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Called only while ENABLED is true. The light is centred in the block with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFE751, false).radius(12).build();
	}
}
