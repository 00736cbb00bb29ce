/*
 * Defines a hanging lantern that inherits all placement, wiring and on/off logic from
 * BlockBaseLantern and overrides only its bounding box, render layer and light colour. Its box
 * bottom sits at 0.20625 instead of the base's 0.03125.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBoneLantern
		extends BlockBaseLantern
{
	public BlockBoneLantern()
	{
		super("bone_lantern", true);
	}

	/**
	 * The box is centred in x and z, 0.4375 wide, and reaches the top face. This field hides the
	 * base field, so the override below is needed to return it.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .20625, .28125, .71875, 1, .71875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		// With cutout rendering, each texture pixel is drawn fully or not at all.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Reached only while ENABLED is true. The light is centred in the block with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFDD05, false).radius(12).build();
	}
}
