/*
 * Defines a hanging lamp that uses BlockBaseLantern's placement, wiring and on/off rules and
 * overrides only its box and light colour. It does not override the render layer, so the parent's
 * layer applies.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockDiabolistLamp
		extends BlockBaseLantern
{
	public BlockDiabolistLamp()
	{
		super("diabolist_lamp", true);
	}

	/**
	 * The box is 0.5 wide, from 0.25 to 0.75 in x and z, and runs from 0.015625 to the top face.
	 * It hides the base field, so the box method is overridden.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.25, .015625, .25, .75, 1, .75);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Called only while enabled. The light sits at the block centre with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xff9b54, false).radius(12).build();
	}
}
